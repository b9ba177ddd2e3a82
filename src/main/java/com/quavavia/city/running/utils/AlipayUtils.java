/*
 * Runs an Alipay payment and reports the outcome to a listener. gotoAlipay stores the listener,
 * then calls PayTask.payV2 on a new thread. The result map comes back as a message to mHandler,
 * which belongs to the thread that created this object. The handler wraps the map in a PayResult
 * and calls onSuccess, onCancel or onFail. Because the listener is a single field, a second
 * gotoAlipay call made before the first result arrives replaces the listener that both results
 * reach.
 */
package com.quavavia.city.running.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.qh.fw.base.utils.BaseUtilsLog;
import com.quavavia.city.running.moudle.alipay.PayResult;

import java.util.Map;

public class AlipayUtils {
    public static final String TAG = AlipayUtils.class.getSimpleName();


    /**
     * Marks a payment result message. Messages with any other code are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    private AliPayLisenter aliPayLisenter;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    // msg.obj is the map returned by payV2. PayResult reads the resultStatus out
                    // of it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        aliPayLisenter.onSuccess();

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 用户取消
                        aliPayLisenter.onCancel();
                    } else {
                        // Any other status, including a missing one, counts as a failure.
                        aliPayLisenter.onFail();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    public void gotoAlipay(final Activity activity, final String orderInfo, AliPayLisenter lisenter) {

        aliPayLisenter = lisenter;

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                BaseUtilsLog.i(TAG, "支付宝支付返回结果：" + "result-" + result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付，结果通过 mHandler 回到主线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Exactly one of these methods is called for each payment result.
     */
    public interface AliPayLisenter {
        void onSuccess();

        void onCancel();

        void onFail();
    }


}
