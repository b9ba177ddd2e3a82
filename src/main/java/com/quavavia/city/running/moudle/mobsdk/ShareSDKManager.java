/*
 * Opens the one-key share panel with a title, text, link and an image decoded from the given
 * drawable resource, after logging the URL. SSO authorization is disabled before the content is
 * set.
 */
package com.quavavia.city.running.moudle.mobsdk;

import android.content.Context;
import android.graphics.BitmapFactory;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.qh.fw.base.utils.BaseUtilsLog;

public class ShareSDKManager {

    public static void showShare(Context context, String title, String text, String url,
                                 int reource) {
        BaseUtilsLog.i("moudle:微信分享","url="+url);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(title);
        oks.setText(text);
        oks.setImageData(BitmapFactory.decodeResource(context.getResources(), reource));
        oks.setUrl(url);
        oks.show(context);

    }

}
