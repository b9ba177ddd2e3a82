/*
 * Holds a nested ResultBean in a single result field; the ResultBean keeps kf_mobile, mobile,
 * user_money and referral_code as Strings. Both levels are plain mutable beans with getters,
 * setters and toString.
 */
package com.quavavia.city.running.data.protocol;

public class UserInfo {

    /**
     * result is null until setResult is called, so calling getResult().getMobile() on a new
     * UserInfo throws a NullPointerException.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // The concatenation calls ResultBean.toString, which gives
        // UserInfo{result=ResultBean{kf_mobile='…', …}}. When result is unset, it gives
        // UserInfo{result=null}.
        return "UserInfo{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a static nested class, so it can be created without a UserInfo instance.
     */
    public static class ResultBean {

        private String kf_mobile;
        private String mobile;
        /**
         * user_money is text, so it must be converted before any arithmetic.
         */
        private String user_money;
        private String referral_code;

        public String getKf_mobile() {
            return kf_mobile;
        }

        public void setKf_mobile(String kf_mobile) {
            this.kf_mobile = kf_mobile;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getReferral_code() {
            return referral_code;
        }

        public void setReferral_code(String referral_code) {
            this.referral_code = referral_code;
        }

        @Override
        public String toString() {
            return "ResultBean{" +
                    "kf_mobile='" + kf_mobile + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", user_money='" + user_money + '\'' +
                    ", referral_code='" + referral_code + '\'' +
                    '}';
        }
    }
}
