/*
 * Declares the account, position, push and message endpoints as Retrofit POST calls. Each call
 * sends one request object as the body and yields an RxJava Observable of the reply wrapped in
 * BaseResp. UserRepo builds those objects and obtains this interface from RetrofitFactory. For
 * register, login and findPassWord it first passes the passwords through BaseUtilsEncrypt.
 */
package com.quavavia.city.running.data.api;

import com.qh.fw.base.data.protocol.BaseResp;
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

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @description :用户相关API
 */

public interface UserApi {
    /**
     * register and login both return a User, so a caller handles the same result type after either
     * step.
     */
    @POST("user_reg")
    Observable<BaseResp<User>> register(@Body RegisterReq registerReq);

    /**
     * Answers with a plain String rather than a structured object; UserRepo always sends type "1"
     * here.
     */
    @POST("get_sms_code")
    Observable<BaseResp<String>> getSmsCode(@Body SmsCodeReq smsCodeReq);

    @POST("user_login")
    Observable<BaseResp<User>> login(@Body LoginReq loginReq);

    @POST("user_find_pass")
    Observable<BaseResp<String>> findPassWord(@Body FindPassWordReq findPassWordReq);

    @POST("check_user_token")
    Observable<BaseResp<Boolean>> checkToken(@Body CheckTokenReq checkTokenReq);

    @POST("change_user_mobile")
    Observable<BaseResp<Boolean>> changeUserMobile(@Body UpdatePhoneReq updatePhoneReq);

    @POST("user_update_position")
    Observable<BaseResp<Boolean>> updatePosition(@Body UpdatePostionReq updatePostionReq);

    @POST("user_get_nearby_riders")
    Observable<BaseResp<List<Rider>>> getNearByRiders(@Body PostionReq postionReq);

    /**
     * Takes a User object as the body rather than a dedicated request type; UserRepo fills in only
     * its token.
     */
    @POST("get_user_address")
    Observable<BaseResp<List<AddressInfo>>> getCommonAddress(@Body User user);

    @POST("get_user_data")
    Observable<BaseResp<UserInfo>> getUserData(@Body UserReq userReq);

    @POST("set_push_client_id")
    Observable<BaseResp<Boolean>> setPushId(@Body PushIdReq pushIdReq);

    @POST("feedback")
    Observable<BaseResp<Boolean>> feedBack(@Body FeedBackReq feedBackReq);

    /**
     * Paged like the order list, through the page and limit fields of MsgReq.
     */
    @POST("user_msg_list")
    Observable<BaseResp<List<MyMessage>>> getUserMsg(@Body MsgReq msgReq);
}
