/*
 * Mutable holder for four String values, token, type, page and limit, each with a getter and
 * setter, plus a toString that prints them in declaration order.
 */
package com.quavavia.city.running.data.protocol;

public class MsgReq {

    private String token;
    private String type;
    /**
     * page and limit are Strings, not numbers, so a caller must format them first, for example
     * setPage(String.valueOf(2)). No range or numeric check happens here.
     */
    private String page;
    private String limit;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    @Override
    public String toString() {
        return "MsgReq{" +
                "token='" + token + '\'' +
                ", type='" + type + '\'' +
                ", page='" + page + '\'' +
                ", limit='" + limit + '\'' +
                '}';
    }
}
