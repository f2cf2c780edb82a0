/*
 * Single shared session: getInstance returns the instance built when Holder is first initialised,
 * and the private constructor keeps outside code from making others; it exposes a login flag, user
 * id and token.
 */
package com.huawei.hwidauth.session;

public class AuthSession {
    public boolean loggedIn = false;
    public String userId;
    public String token;

    /* Holds the lazily created singleton instance. */
    public static class Holder {
        public static AuthSession instance = new AuthSession();
    }

    private AuthSession() {
    }

    public static AuthSession getInstance() {
        return Holder.instance;
    }

    public boolean isLoggedIn() {
        return this.loggedIn;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getToken() {
        return this.token;
    }
}
