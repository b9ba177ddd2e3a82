/*
 * Builds the request objects that UserApi expects from plain string arguments and returns the
 * Observable of a newly created Retrofit service unchanged. Passwords go through
 * BaseUtilsEncrypt.encryptMD5 before they are placed in register, login and password-reset
 * requests, so those requests carry the hashed value rather than the typed text. The class holds
 * no state and leaves subscription, threading and BaseResp checking to its callers.
 */
package com.quavavia.city.running.data.repository;

import com.qh.fw.base.data.net.RetrofitFactory;
import com.qh.fw.base.data.protocol.BaseResp;
import com.qh.fw.base.utils.BaseUtilsEncrypt;
import com.quavavia.city.running.data.api.UserApi;
import com.quavavia.city.running.data.protocol.AddressInfo;
import com.quavavia.city.running.data.protocol.CheckTokenReq;
import com.quavavia.city.running.data.protocol.FeedBackReq;
import com.quavavia.city.running.data.protocol.FindPassWordReq;
import com.quavavia.city.running.data.protocol.LoginReq;
import com.quavavia.city.running.data.protocol.MsgReq;
import com.quavavia.city.running.data.protocol.MyMessage;
import com.quavavia.city.running.data.protocol.PostionReq;
import com.quavavia.city.running.data.protocol.PushIdReq;
import com.quavavia.city.running.data.protocol.RegisterReq;
import com.quavavia.city.running.data.protocol.Rider;
import com.quavavia.city.running.data.protocol.SmsCodeReq;
import com.quavavia.city.running.data.protocol.UpdatePhoneReq;
import com.quavavia.city.running.data.protocol.UpdatePostionReq;
import com.quavavia.city.running.data.protocol.User;
import com.quavavia.city.running.data.protocol.UserInfo;
import com.quavavia.city.running.data.protocol.UserReq;

import io.reactivex.Observable;

import java.util.List;

/**
 * @description :用户Repository
 */

public class UserRepo {
    public Observable<BaseResp<User>> register(String mobile, String passWord, String repassword, String code, String push, String invite) {
        RegisterReq req = new RegisterReq();
        req.setMobile(mobile);
        // The password and its repeat are hashed separately. Because the hash is deterministic,
        // equal inputs give equal digests, so a check that the two match still holds after
        // hashing.
        req.setPassword(BaseUtilsEncrypt.encryptMD5(passWord));
        req.setRepassword(BaseUtilsEncrypt.encryptMD5(repassword));
        req.setCode(code);
        // The push client id and referral code go into the registration request unchanged.
        req.setPush_client_id(push);
        req.setReferral_code(invite);
        return RetrofitFactory.getInstance().create(UserApi.class).register(req);
    }

    public Observable<BaseResp<String>> getSmsCode(String mobile, String sence) {
        SmsCodeReq smsCodeReq = new SmsCodeReq();
        smsCodeReq.setMobile(mobile);
        smsCodeReq.setSence(sence);
        // The type is fixed at "1" for every SMS request, while sence is whatever the caller
        // passes, so one method serves each scene that needs a code.
        smsCodeReq.setType("1");
        return RetrofitFactory.getInstance().create(UserApi.class).getSmsCode(smsCodeReq);
    }

    public Observable<BaseResp<User>> login(String mobile, String passWord, String pushId) {
        LoginReq loginReq = new LoginReq();
        loginReq.setMobile(mobile);
        // Hashed with the same function as in register and findPassWord, so a password set through
        // either one matches at login.
        loginReq.setPassword(BaseUtilsEncrypt.encryptMD5(passWord));
        loginReq.setPush_client_id(pushId);
        return RetrofitFactory.getInstance().create(UserApi.class).login(loginReq);
    }

    public Observable<BaseResp<String>> findPassWord(String mobile, String code, String password, String repassword) {
        FindPassWordReq findPassWordReq = new FindPassWordReq();
        findPassWordReq.setMobile(mobile);
        // The new password and its repeat are hashed the same way as in register; the code is sent
        // as typed.
        findPassWordReq.setPassword(BaseUtilsEncrypt.encryptMD5(password));
        findPassWordReq.setCode(code);
        findPassWordReq.setRepassword(BaseUtilsEncrypt.encryptMD5(repassword));
        return RetrofitFactory.getInstance().create(UserApi.class).findPassWord(findPassWordReq);
    }

    public Observable<BaseResp<Boolean>> changeUserMobile(String oldPhone, String newPhone, String code) {
        // Carries no token; the request identifies the account only by its old and new mobile plus
        // the SMS code.
        UpdatePhoneReq updatePhoneReq = new UpdatePhoneReq();
        updatePhoneReq.setOld_mobile(oldPhone);
        updatePhoneReq.setNew_mobile(newPhone);
        updatePhoneReq.setCode(code);
        return RetrofitFactory.getInstance().create(UserApi.class).changeUserMobile(updatePhoneReq);
    }

    public Observable<BaseResp<Boolean>> checkToken(String token, String type) {
        CheckTokenReq checkTokenReq = new CheckTokenReq();
        checkTokenReq.setToken(token);
        checkTokenReq.setType(type);
        return RetrofitFactory.getInstance().create(UserApi.class).checkToken(checkTokenReq);
    }

    public Observable<BaseResp<Boolean>> updatePostion(String token, String longitude, String latitude) {
        UpdatePostionReq updatePostionReq = new UpdatePostionReq();
        updatePostionReq.setToken(token);
        // The parameters take longitude first, then latitude, the same order that getNearByRiders
        // uses.
        updatePostionReq.setLatitude(latitude);
        updatePostionReq.setLongitude(longitude);
        return RetrofitFactory.getInstance().create(UserApi.class).updatePosition(updatePostionReq);
    }

    public Observable<BaseResp<List<Rider>>> getNearByRiders(String longitude, String latitude) {
        // Sends no token, so the nearby-rider query depends on the given position alone.
        PostionReq postionReq = new PostionReq();
        postionReq.setLongitude(longitude);
        postionReq.setLatitude(latitude);
        return RetrofitFactory.getInstance().create(UserApi.class).getNearByRiders(postionReq);
    }

    public Observable<BaseResp<List<AddressInfo>>> getCommonAddress(String token) {
        // Reuses the User protocol class as the request body with only its token set; every other
        // User field is left unset.
        User user = new User();
        user.setToken(token);
        return RetrofitFactory.getInstance().create(UserApi.class).getCommonAddress(user);
    }

    public Observable<BaseResp<UserInfo>> getUserData(String token, String type) {
        // token and type are forwarded unchanged; the same token-plus-type pattern recurs in
        // checkToken, setPushId, feedBack and getUserMsg.
        UserReq user = new UserReq();
        user.setToken(token);
        user.setType(type);
        return RetrofitFactory.getInstance().create(UserApi.class).getUserData(user);
    }

    public Observable<BaseResp<Boolean>> setPushId(String token, String type, String push_client_id) {
        // Sends the push client id on its own, separate from the copies that register and login
        // include.
        PushIdReq pushIdReq = new PushIdReq();
        pushIdReq.setToken(token);
        pushIdReq.setType(type);
        pushIdReq.setPush_client_id(push_client_id);
        return RetrofitFactory.getInstance().create(UserApi.class).setPushId(pushIdReq);
    }

    public Observable<BaseResp<Boolean>> feedBack(String token, String type, String content) {
        FeedBackReq req = new FeedBackReq();
        req.setToken(token);
        req.setType(type);
        req.setContent(content);
        return RetrofitFactory.getInstance().create(UserApi.class).feedBack(req);
    }

    public Observable<BaseResp<List<MyMessage>>> getUserMsg(String token, String type, String page, String limit) {
        // page and limit travel as strings with no bounds check, as in OrderRepo.getOrderList.
        MsgReq req = new MsgReq();
        req.setToken(token);
        req.setType(type);
        req.setPage(page);
        req.setLimit(limit);
        return RetrofitFactory.getInstance().create(UserApi.class).getUserMsg(req);
    }
}
