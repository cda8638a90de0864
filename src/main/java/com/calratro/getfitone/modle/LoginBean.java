/*
 * Persists login results as ActiveAndroid rows in the Login table. setLoginBean copies the
 * account, user id, expiry and both token strings from a TLoginBean and sets onlyOne to true. The
 * password is kept apart from that copy and is changed only through setPwd. Because onlyOne is a
 * unique column with REPLACE on conflict, saving a login filled by setLoginBean replaces any
 * earlier row that also had true, so the table keeps a single such row.
 */
package com.calratro.getfitone.modle;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.calratro.getfitone.httputil.bean.TLoginBean;

@Table(name = "Login")
public class LoginBean extends Model {
    /**
     * Stays false unless setLoginBean runs, so rows saved without it share the value false and
     * replace each other in the same way.
     */
    @Column(name = "onlyOnes", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    private boolean onlyOne;
    @Column(name = "Accounts")
    private String Account;
    @Column(name = "UserIds")
    private String UserId;
    @Column(name = "ExpiresIns")
    private String ExpiresIn;
    @Column(name = "AccessTokens")
    private String AccessToken;
    @Column(name = "RefreshTokens")
    private String RefreshToken;
    @Column(name = "pwds")
    private String pwd;


    /**
     * Leaves pwd untouched, so a password set earlier stays on this object after new login data is
     * copied in.
     */
    public void setLoginBean(TLoginBean loginBean) {
        this.onlyOne=true;
        this.Account = loginBean.getAccount();
        this.UserId = loginBean.getUserId();
        this.ExpiresIn = loginBean.getExpiresIn();
        this.AccessToken = loginBean.getAccessToken();
        this.RefreshToken = loginBean.getRefreshToken();
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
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
        return "LoginBean{" +
                "onlyOne=" + onlyOne +
                ", Account='" + Account + '\'' +
                ", UserId='" + UserId + '\'' +
                ", ExpiresIn='" + ExpiresIn + '\'' +
                ", AccessToken='" + AccessToken + '\'' +
                ", RefreshToken='" + RefreshToken + '\'' +
                ", pwd='" + pwd + '\'' +
                '}';
    }
}
