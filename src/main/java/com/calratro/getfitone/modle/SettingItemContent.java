/*
 * Describes one row of a settings list: a title, an image id, three text fields, an alarm id, a
 * battery image id, a checked flag, a button name and a ListItemType. Instances are made only
 * through the nested Builder, whose chained setters collect values and whose build call hands them
 * to the private constructor. Title and item type cannot change after build, and buttonName has no
 * setter. Image, texts, alarm id, battery image and check state can still be changed in place
 * through setters.
 */
package com.calratro.getfitone.modle;

import com.calratro.getfitone.adapter.ListItemType;

public class SettingItemContent {
    private final String title;
    /**
     * These initial values are always overwritten by the constructor, so the defaults that take
     * effect are the ones in Builder.
     */
    private int imgId = 0;
    private String content0 = "";
    private String content0_1 = "";
    private int alarmId;
    private String content1 = "";
    private int batteryImgId = 0;
    private boolean isCheck;
    private final ListItemType itemType;
    /**
     * Copied from Builder.butName, which has no default, so it stays null unless setButname was
     * called.
     */
    private String buttonName;

    public ListItemType getItemType() {
        return itemType;
    }

    /**
     * Private, so every instance goes through Builder.build. Each field is copied once, so
     * changing the builder after build does not affect objects already built.
     */
    private SettingItemContent(Builder builder) {
        title = builder.title;
        imgId = builder.imgId;
        content0 = builder.content0;
        content0_1 = builder.content0_1;
        alarmId = builder.alarmId;
        content1 = builder.content1;
        batteryImgId = builder.batteryImgId;
        isCheck = builder.isCheck;
        buttonName = builder.butName;
        itemType = builder.itemType;
    }

    public String getTitle() {
        return title;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getContent0() {
        return content0;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public boolean isChecked() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setContent0(String content0) {
        this.content0 = content0;
    }

    public String getContent0_1() {
        return content0_1;
    }

    public void setContent0_1(String content0_1) {
        this.content0_1 = content0_1;
    }

    public String getContent1() {
        return content1;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public int getBatteryImgId() {
        return batteryImgId;
    }

    public void setBatteryImgId(int batteryImgId) {
        this.batteryImgId = batteryImgId;
    }

    public static class Builder {
        private String title = "";
        private int imgId = 0;
        private String content0 = "";
        private String content0_1 = "";
        private int alarmId;
        private String content1 = "";
        private String butName;
        private int batteryImgId = 0;
        private boolean isCheck;
        /**
         * Left null unless setItemType is called, in which case getItemType on the built object
         * returns null.
         */
        private ListItemType itemType;

        public int getAlarmId() {
            return alarmId;
        }

        public Builder setItemType(ListItemType type) {
            this.itemType = type;
            return this;
        }

        public Builder setButname(String butname) {
            this.butName = butname;
            return this;
        }

        public Builder setAlarmId(int alarmId) {
            this.alarmId = alarmId;
            return this;
        }

        public Builder setCheck(boolean isCheck) {
            this.isCheck = isCheck;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setImg(int imgId) {
            this.imgId = imgId;
            return this;
        }

        public Builder setContent1(String content1) {
            this.content1 = content1;
            return this;
        }

        public Builder setContent0(String content0) {
            this.content0 = content0;
            return this;
        }

        public Builder setContent0_1(String content0_1) {
            this.content0_1 = content0_1;
            return this;
        }

        public Builder setBatteryImgId(int batteryImgId) {
            this.batteryImgId = batteryImgId;
            return this;
        }

        /**
         * Can be called more than once; each call returns a new SettingItemContent holding the
         * builder's current values.
         */
        public SettingItemContent build() {
            return new SettingItemContent(this);
        }
    }
}
