/*
 * Reads resultStatus and result from a map once, in the constructor, and offers only getters.
 */
package com.quavavia.city.running.moudle.alipay;

import java.util.Map;

/**
 * 支付宝 payV2 的结果：resultStatus 9000 成功，6001 用户取消
 */
public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * A missing key leaves its field null, and a null map throws a NullPointerException at the
     * first get.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
