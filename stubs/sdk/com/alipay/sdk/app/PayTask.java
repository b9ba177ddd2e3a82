// Stand-in for the Alipay SDK's PayTask (not served by any registry; billing): payV2 answers unpaid (6001, cancelled) unless a test calls the hook PayTask.setAnswer(resultStatus), which holds for every later call until setAnswer(null).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String answer;
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Test hook: the resultStatus later payV2 calls answer with; null returns to "6001".
     */
    public static void setAnswer(String resultStatus) {
        answer = resultStatus;
    }

    /**
     * Ignores both arguments and returns at once; Alipay's call blocks.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = answer != null ? answer : "6001";
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "6001".equals(status) ? "用户取消" : "");
        result.put("result", "");
        return result;
    }
}
