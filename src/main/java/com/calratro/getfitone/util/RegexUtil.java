package com.calratro.getfitone.util;

import java.util.regex.Pattern;

/** Checks of what the user types as account and password. */
public class RegexUtil {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /** A mainland China mobile number (the SMS code goes to +86). */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 6 to 16 letters, digits or punctuation, no spaces. */
    private static final Pattern PWD = Pattern.compile("^\\S{6,16}$");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isPwdVailt(String text) {
        return text != null && PWD.matcher(text).matches();
    }
}
