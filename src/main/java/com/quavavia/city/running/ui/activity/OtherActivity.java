/*
 * Lets the user call the customer-service number stored in AppSPUtils. tel() calls right away when
 * CALL_PHONE is already granted. Otherwise it asks for the permission through the base class, and
 * the grant callback places the same call.
 */
package com.quavavia.city.running.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qh.fw.base.ui.activity.BaseMVPActivity;
import com.qh.fw.base.ui.activity.PermissionLisenter;
import com.qh.fw.base.utils.BaseUtilsPhone;
import com.qh.fw.base.utils.BaseUtilsToast;
import com.quavavia.city.running.R;
import com.quavavia.city.running.utils.AppSPUtils;

public class OtherActivity extends BaseMVPActivity {

    String[] perms = {Manifest.permission.CALL_PHONE};


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        ButterKnife.bind(this);
    }

    @Override
    public boolean useRxBus() {
        return false;
    }



    private void checkAppPermissions() {
        // Uses request code 1 and the CALL_PHONE list. The call is placed only from the grant
        // callback.
        checkPermissions("请开开启以下权限，避免影响您的正常使用", 1, perms, new PermissionLisenter() {
            @Override
            @SuppressLint("MissingPermission")
            public void onPermissionsGranted() {
                //获取权限成功

                BaseUtilsToast.showLong("请求的权限，全部开启");
                BaseUtilsPhone.call(AppSPUtils.getKfPhone());

            }
        });
    }

    @OnClick(R.id.other_tel_btn)
    public void tel(){
        // Checks the permission on every tap, so a permission withdrawn in settings is asked for
        // again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            checkAppPermissions();
        }else{

            BaseUtilsPhone.call(AppSPUtils.getKfPhone());
        }

    }
}
