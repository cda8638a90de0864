/*
 * Carries a client number and a client URL as two strings, filled through setters after the
 * default constructor. toString prints both in quotes, and a null field appears as the text null.
 */
package com.calratro.getfitone.httputil.bean;

/**
 * 服务器返回的刷号情况
 */
public class TClientNumber {

    private String ClientNumber;
    private String ClientUrl;


    public String getClientNumber() {
        return ClientNumber;
    }

    public void setClientNumber(String clientNumber) {
        ClientNumber = clientNumber;
    }

    public String getClientUrl() {
        return ClientUrl;
    }

    public void setClientUrl(String clientUrl) {
        ClientUrl = clientUrl;
    }

    @Override
    public String toString() {
        return "TClientNumber{" +
                "ClientNumber='" + ClientNumber + '\'' +
                ", ClientUrl='" + ClientUrl + '\'' +
                '}';
    }
}
