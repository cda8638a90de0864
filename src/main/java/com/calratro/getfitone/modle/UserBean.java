/*
 * Keeps a user's profile, device details and goal settings as a row in the User table through
 * ActiveAndroid. setUserBean copies every field except Age from a TUserBean and sets onlyOne to
 * true. Because that column is unique with REPLACE on conflict, a later save of another row built
 * this way replaces the earlier row rather than adding a second one. Age is filled only through
 * setAge. Nothing in this class writes to the database itself, so callers save through the
 * inherited Model methods.
 */
package com.calratro.getfitone.modle;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.calratro.getfitone.httputil.bean.TUserBean;

@Table(name = "User")
public class UserBean extends Model {
    /**
     * Unique with REPLACE on conflict: inserting a row whose onlyOne value already exists makes
     * SQLite delete the old row first, so rows built by setUserBean, which always set true, never
     * grow beyond one.
     */
    @Column(name = "onlyOnes",unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    private boolean onlyOne;

    /**
     * Column names are the field names plus a trailing s, so raw queries must use Accounts,
     * UserIds and so on, not the Java names.
     */
    @Column(name = "Accounts")
    private String Account;
    @Column(name = "UserIds")
    private String UserId;
    @Column(name = "Mobiles")
    private String Mobile;
    @Column(name = "UUIDs")
    private String UUID;
    @Column(name = "Sexs")
    private String Sex;
    @Column(name = "BirthDates")
    private String BirthDate;
    /**
     * Age is the one stored field that setUserBean leaves untouched. A fresh instance keeps 0
     * until setAge is called, and an instance reused for a new copy keeps its old age.
     */
    @Column(name = "Ages")
    private int Age;

    /**
     * Height, weight, the goals and the blood pressure values are kept as the strings TUserBean
     * supplies, with no parsing or checks here. Readers must convert them and handle null or
     * non-numeric text.
     */
    @Column(name = "Statures")
    private String Stature;
    @Column(name = "Weights")
    private String Weight;
    @Column(name = "Icons")
    private String Icon;
    @Column(name = "Nicknames")
    private String Nickname;
    @Column(name = "Emails")
    private String Email;

    @Column(name = "DevTypes")
    private String DevType;
    @Column(name = "DeVersions")
    private String DeVersion;
    @Column(name = "DevNames")
    private String DevName;
    @Column(name = "HXUserNames")
    private String HXUserName;
    @Column(name = "HXUserPasswords")
    private String HXUserPassword;

    @Column(name = "TargetSteps")
    private String TargetStep;
    @Column(name = "TargetCals")
    private String TargetCal;
    @Column(name = "TargetDiss")
    private String TargetDis;
    @Column(name = "TargetUpdateDates")
    private String TargetUpdateDate;
    @Column(name = "ProductIDs")
    private String ProductID;
    @Column(name = "TestModes")
    private String TestMode;
    @Column(name = "Systolics")
    private String Systolic;
    @Column(name = "Diastolics")
    private String Diastolic;
    @Column(name = "TargetSleepTimes")
    private String TargetSleepTime ;
    /**
     * Unlike the string-typed settings, skin colour is an int, filled from
     * TUserBean.getSkinColorInt.
     */
    @Column(name = "SkinColors")
    private int SkinColor;



    /**
     * Overwrites this entity's fields with the values of user one by one, nulls included, so a
     * local value that the source lacks is replaced. A null user throws NullPointerException at
     * the first getter. The call only changes memory, and the stored row changes only after
     * save().
     */
    public void setUserBean(TUserBean user) {
        // Setting onlyOne before saving is what lets the unique REPLACE column keep a single
        // profile row.
        setOnlyOne(true);
        setAccount(user.getAccount());
        setUserId(user.getUserId());
        setMobile(user.getMobile());
        setUUID(user.getUUID());
        setSex(user.getSex());
        setBirthDate(user.getBirthDate());
        setStature(user.getStature());
        setWeight(user.getWeight());
        setIcon(user.getIcon());
        setNickname(user.getNickname());
        setEmail(user.getEmail());
        setDevType(user.getDevType());
        setDeVersion(user.getDeVersion());
        setDevName(user.getDevName());
        setHXUserName(user.getHXUserName());
        setHXUserPassword(user.getHXUserPassword());
        setTargetStep(user.getTargetStep());
        setTargetCal(user.getTargetCal());
        setTargetDis(user.getTargetDis());
        setTargetUpdateDate(user.getTargetUpdateDate());
        setProductID(user.getProductID());
        setTestMode(user.getTestMode());
        setSystolic(user.getSystolic());
        setDiastolic(user.getDiastolic());
        setTargetSleepTime(user.getTargetSleepTime());
        setSkinColor(user.getSkinColorInt());
    }

    public int getSkinColor() {
        return SkinColor;
    }

    public void setSkinColor(int skinColor) {
        SkinColor = skinColor;
    }

    public boolean isOnlyOne() {
        return onlyOne;
    }

    public void setOnlyOne(boolean onlyOne) {
        this.onlyOne = onlyOne;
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

    public void setUUID(String UUID) {
        this.UUID = UUID;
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

    public void setHXUserName(String HXUserName) {
        this.HXUserName = HXUserName;
    }

    public String getHXUserPassword() {
        return HXUserPassword;
    }

    public void setHXUserPassword(String HXUserPassword) {
        this.HXUserPassword = HXUserPassword;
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

    public void setAge(int age) {
        Age = age;
    }

    public int getAge() {
        return Age;
    }

    /**
     * Builds a multi-line dump with one labelled field per line and the labels in Chinese. It
     * leaves out onlyOne, Icon, DevType, DeVersion, DevName, both HX fields, TargetUpdateDate,
     * ProductID and TestMode, so logs that use it show none of those values.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "\n 帐户='" + Account + '\'' +
                "\n ID='" + UserId + '\'' +
                "\n 电话='" + Mobile + '\'' +
                "\n 蓝牙绑定='" + UUID + '\'' +
                "\n 性别='" + Sex + '\'' +
                "\n 生日='" + BirthDate + '\'' +
                "\n 身高='" + Stature + '\'' +
                "\n 体重='" + Weight + '\'' +
                "\n 昵称='" + Nickname + '\'' +
                "\n 邮箱='" + Email + '\'' +
                "\n 目标步数='" + TargetStep + '\'' +
                "\n 目标卡路里='" + TargetCal + '\'' +
                "\n 目标距离='" + TargetDis + '\'' +
                "\n 高压='" + Systolic + '\'' +
                "\n 低压='" + Diastolic + '\'' +
                "\n 目标睡眠='" + TargetSleepTime + '\'' +
                "\n 年龄=" + Age +
                "\n 肤色=" + SkinColor +
                '}';
    }
}
