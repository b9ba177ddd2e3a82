/*
 * Splash screen that waits one second and then routes the user. With no stored token it opens the
 * login screen; otherwise it asks LoginPresenter to validate the token and goes to the main or
 * login screen depending on which callback returns. Every route finishes this activity, so Back
 * does not return to it.
 */
package com.quavavia.city.running.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.qh.fw.base.ui.activity.BaseMVPActivity;
import com.qh.fw.base.utils.BaseUtilsActivity;
import com.quavavia.city.running.R;
import com.quavavia.city.running.data.protocol.User;
import com.quavavia.city.running.presenter.LoginPresenter;
import com.quavavia.city.running.presenter.view.LoginView;
import com.quavavia.city.running.utils.AppSPUtils;

public class WelcomeActivity extends BaseMVPActivity<LoginPresenter> implements LoginView{

    /**
     * Created with the activity on the main thread, so posted runnables run on the main looper and
     * may start activities.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        initPresenter();
        // The delayed Runnable holds the activity until it runs or onDestroy removes it, so
        // leaving within the second starts no next screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(TextUtils.isEmpty(AppSPUtils.getToken())){
                    BaseUtilsActivity.startActivity(LoginActivity.class);
                    finish();
                }else {
                    mPresenter.checkToken(AppSPUtils.getToken(),"1");
                }
            }
        }, 1000);
    }

    private void initPresenter(){
        mPresenter = new LoginPresenter();
        mPresenter.setmView(this);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, including the delayed routing
        // runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean useRxBus() {
        return false;
    }

    @Override
    public void onLoginResult(User result) {

    }

    @Override
    public void onCheckTokenResult() {
        // Reached only after the token check that onCreate starts succeeds.
        BaseUtilsActivity.startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onCheckTokenFialResult() {
        BaseUtilsActivity.startActivity(LoginActivity.class);
        finish();
    }

}
