/*
 * Holds one drinking record: an int level, a boolean allergy flag and two time strings, all set
 * through setters.
 */
package com.calratro.getfitone.httputil.bean;

/**
 * <p>
 * 饮酒数据实体
 */
public class TDrink {

    // 饮酒程度
    private int DrinkLevel;
    // 过敏情况
    private boolean DirnkAllergy;
    // 饮酒时长
    private String DrinkTime;
    // 饮酒超标时间
    private String DrinkOverTime;

    /**
     * A new TDrink starts with DrinkLevel 0, DirnkAllergy false and both time strings null. The
     * boolean accessor uses the is prefix and keeps the DirnkAllergy spelling.
     */
    public int getDrinkLevel() {
        return DrinkLevel;
    }

    public void setDrinkLevel(int drinkLevel) {
        DrinkLevel = drinkLevel;
    }

    public boolean isDirnkAllergy() {
        return DirnkAllergy;
    }

    public void setDirnkAllergy(boolean dirnkAllergy) {
        DirnkAllergy = dirnkAllergy;
    }

    public String getDrinkTime() {
        return DrinkTime;
    }

    public void setDrinkTime(String drinkTime) {
        DrinkTime = drinkTime;
    }

    public String getDrinkOverTime() {
        return DrinkOverTime;
    }

    /**
     * There is no toString override, so printing a TDrink gives Object's default class-and-hash
     * text.
     */
    public void setDrinkOverTime(String drinkOverTime) {
        DrinkOverTime = drinkOverTime;
    }

}
