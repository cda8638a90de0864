package com.calratro.getfitone.modle;

/** The server's answer to binding the watch to WeChat sport: errcode 0 (or 10005, already bound) and errmsg. */
public class WechatSportBean {
    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
