/*
 * Holds login token data as five strings: account, user id, expiry, access token and refresh
 * token. One constructor sets all five, and each can be replaced later through its setter.
 */
package com.calratro.getfitone.httputil.bean;

/**
 * 登陆成功后返回信息
 */
public class TLoginBean {

    private String Account;
    private String UserId;
    private String ExpiresIn;
    private String AccessToken;
    private String RefreshToken;

    /**
     * Parameter order is account, userId, expiresIn, accessToken, refreshToken. Every one is a
     * String, so a swapped pair still compiles and lands in the wrong field.
     */
    public TLoginBean(String account, String userId, String expiresIn,
                      String accessToken, String refreshToken) {
        super();
        Account = account;
        UserId = userId;
        ExpiresIn = expiresIn;
        AccessToken = accessToken;
        RefreshToken = refreshToken;
    }


    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * ExpiresIn stays a string; nothing here parses it or compares it with a clock.
     */
    public String getExpiresIn() {
        return ExpiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        ExpiresIn = expiresIn;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        RefreshToken = refreshToken;
    }

    @Override
    public String toString() {
        // The text is labelled TokenInfo rather than the class name. It leaves out Account and
        // lists only the other four fields.
        return "TokenInfo [UserId=" + UserId + ", ExpiresIn=" + ExpiresIn
                + ", AccessToken=" + AccessToken + ", RefreshToken="
                + RefreshToken + "]";
    }

}
