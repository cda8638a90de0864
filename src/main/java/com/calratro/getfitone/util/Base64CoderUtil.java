package com.calratro.getfitone.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Base64 for the server's "token" authorization header. */
public class Base64CoderUtil {
    /** The text's UTF-8 bytes in Base64, on one line. */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
