/*
 * Holds one String token with a getter, a setter and a toString. The token is null until setToken
 * is called.
 */
package com.quavavia.city.running.data.protocol;

public class User {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "User{" +
                "token='" + token + '\'' +
                '}';
    }
}
