/*
 * Holds a user profile: account and contact data, body measures, device details, targets for
 * steps, calories, distance and sleep, a reference blood-pressure pair and a skin colour. Every
 * field is a String. A 26-argument constructor fills them all at once, and getters and setters
 * then read or replace them one at a time. The only conversion is getSkinColorInt, which hands
 * SkinColor to BaseUtil.getInterValue. Every other numeric-looking field comes back as text for
 * callers to parse.
 */
package com.calratro.getfitone.httputil.bean;

import com.calratro.getfitone.util.BaseUtil;

/**
 * 服务器返回的用户信息
 */
public class TUserBean {
    /**
     * Account, UserId and UUID are separate strings; nothing in this class derives one from
     * another or checks them against each other.
     */
    private String Account;
    private String UserId;
    private String Mobile;
    private String UUID;
    private String Sex;
    private String BirthDate;
    /**
     * Stature and Weight are stored as text in whatever unit and format was passed in; no
     * conversion happens here.
     */
    private String Stature;
    private String Weight;
    private String Icon;
    private String Nickname;
    private String Email;
    /**
     * DevType, DeVersion and DevName describe the device as three independent strings. The middle
     * one is spelled DeVersion, and its accessors keep that spelling.
     */
    private String DevType;
    private String DeVersion;
    private String DevName;
    /**
     * HXUserName and HXUserPassword arrive together in the constructor, but each has its own
     * setter, so updating one leaves the other unchanged.
     */
    private String HXUserName;
    private String HXUserPassword;
    /**
     * TargetStep, TargetCal and TargetDis, like TargetSleepTime below, are kept as strings.
     * Setting any of them does not touch TargetUpdateDate, which only changes through its own
     * setter or the constructor.
     */
    private String TargetStep;
    private String TargetCal;
    private String TargetDis;
    private String TargetUpdateDate;
    private String ProductID;
    private String TestMode;
    /**
     * Systolic and Diastolic share their names with TBlood's fields, but here they hold one pair
     * of strings for the user rather than a list of readings.
     */
    private String Systolic;
    private String Diastolic;
    // 睡眠目标
    private String TargetSleepTime;
    private String SkinColor;


    /**
     * The 26 parameters follow field declaration order, from account to skinColor. Every one is a
     * String, so two swapped arguments compile without warning and each value lands in the other's
     * field. Calls must therefore match this order exactly.
     */
    public TUserBean(String account, String userId, String mobile, String uUID,
                     String sex, String birthDate, String stature, String weight,
                     String icon, String nickname, String email, String devType,
                     String deVersion, String devName, String hXUserName,
                     String hXUserPassword, String targetStep, String targetCal,
                     String targetDis, String targetUpdateDate, String productID,
                     String testMode, String systolic, String diastolic,
                     String targetSleepTime, String skinColor) {
        super();
        Account = account;
        UserId = userId;
        Mobile = mobile;
        UUID = uUID;
        Sex = sex;
        BirthDate = birthDate;
        Stature = stature;
        Weight = weight;
        Icon = icon;
        Nickname = nickname;
        Email = email;
        DevType = devType;
        DeVersion = deVersion;
        DevName = devName;
        HXUserName = hXUserName;
        HXUserPassword = hXUserPassword;
        TargetStep = targetStep;
        TargetCal = targetCal;
        TargetDis = targetDis;
        TargetUpdateDate = targetUpdateDate;
        ProductID = productID;
        TestMode = testMode;
        Systolic = systolic;
        Diastolic = diastolic;
        TargetSleepTime = targetSleepTime;
        SkinColor = skinColor;
    }

    /**
     * Passes the raw SkinColor string to BaseUtil.getInterValue and returns its int. The stored
     * string is left as it is, and getSkinColor still returns the text.
     */
    public int getSkinColorInt() {
        return  BaseUtil.getInterValue(SkinColor);
    }

    public String getSkinColor() {
        return SkinColor;
    }

    public void setSkinColor(String skinColor) {
        SkinColor = skinColor;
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

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String uUID) {
        UUID = uUID;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public String getStature() {
        return Stature;
    }

    public void setStature(String stature) {
        Stature = stature;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getDevType() {
        return DevType;
    }

    public void setDevType(String devType) {
        DevType = devType;
    }

    public String getDeVersion() {
        return DeVersion;
    }

    public void setDeVersion(String deVersion) {
        DeVersion = deVersion;
    }

    public String getDevName() {
        return DevName;
    }

    public void setDevName(String devName) {
        DevName = devName;
    }

    public String getHXUserName() {
        return HXUserName;
    }

    public void setHXUserName(String hXUserName) {
        HXUserName = hXUserName;
    }

    public String getHXUserPassword() {
        return HXUserPassword;
    }

    public void setHXUserPassword(String hXUserPassword) {
        HXUserPassword = hXUserPassword;
    }

    public String getTargetStep() {
        return TargetStep;
    }

    public void setTargetStep(String targetStep) {
        TargetStep = targetStep;
    }

    public String getTargetCal() {
        return TargetCal;
    }

    public void setTargetCal(String targetCal) {
        TargetCal = targetCal;
    }

    public String getTargetDis() {
        return TargetDis;
    }

    public void setTargetDis(String targetDis) {
        TargetDis = targetDis;
    }

    public String getTargetUpdateDate() {
        return TargetUpdateDate;
    }

    public void setTargetUpdateDate(String targetUpdateDate) {
        TargetUpdateDate = targetUpdateDate;
    }

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public String getTestMode() {
        return TestMode;
    }

    public void setTestMode(String testMode) {
        TestMode = testMode;
    }

    public String getSystolic() {
        return Systolic;
    }

    public void setSystolic(String systolic) {
        Systolic = systolic;
    }

    public String getDiastolic() {
        return Diastolic;
    }

    public void setDiastolic(String diastolic) {
        Diastolic = diastolic;
    }

    public String getTargetSleepTime() {
        return TargetSleepTime;
    }

    public void setTargetSleepTime(String targetSleepTime) {
        TargetSleepTime = targetSleepTime;
    }

    @Override
    public String toString() {
        // Prints 25 of the 26 fields in declaration order, each quoted. SkinColor is not included,
        // so use getSkinColor or getSkinColorInt to see it.
        return "TUserBean{" +
                "Account='" + Account + '\'' +
                ", UserId='" + UserId + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", UUID='" + UUID + '\'' +
                ", Sex='" + Sex + '\'' +
                ", BirthDate='" + BirthDate + '\'' +
                ", Stature='" + Stature + '\'' +
                ", Weight='" + Weight + '\'' +
                ", Icon='" + Icon + '\'' +
                ", Nickname='" + Nickname + '\'' +
                ", Email='" + Email + '\'' +
                ", DevType='" + DevType + '\'' +
                ", DeVersion='" + DeVersion + '\'' +
                ", DevName='" + DevName + '\'' +
                ", HXUserName='" + HXUserName + '\'' +
                ", HXUserPassword='" + HXUserPassword + '\'' +
                ", TargetStep='" + TargetStep + '\'' +
                ", TargetCal='" + TargetCal + '\'' +
                ", TargetDis='" + TargetDis + '\'' +
                ", TargetUpdateDate='" + TargetUpdateDate + '\'' +
                ", ProductID='" + ProductID + '\'' +
                ", TestMode='" + TestMode + '\'' +
                ", Systolic='" + Systolic + '\'' +
                ", Diastolic='" + Diastolic + '\'' +
                ", TargetSleepTime='" + TargetSleepTime + '\'' +
                '}';
    }
}
