package com.calratro.getfitone.util;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

/** Conversions between the watch's frame bytes, hex text and numbers. */
public class ConvertHelper {

    /** The bytes as upper-case hex pairs joined by spaces, for logs: "FE 0A". */
    public static String byte2HexForShow(byte[] bytes) {
        return String.join(" ", byte2HexToStrArr(bytes));
    }

    /** The bytes as unsigned numbers, for logs: "[254, 10]". */
    public static String byte2HexToIntForShow(byte[] bytes) {
        return Arrays.toString(byte2HexToIntArr(bytes));
    }

    /** Each byte as an unsigned number 0..255. */
    public static int[] byte2HexToIntArr(byte[] bytes) {
        int[] result = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = bytes[i] & 0xFF;
        }
        return result;
    }

    /** Each byte as two upper-case hex digits. */
    public static String[] byte2HexToStrArr(byte[] bytes) {
        String[] result = new String[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = String.format(Locale.US, "%02X", bytes[i] & 0xFF);
        }
        return result;
    }

    /** A blood-pressure wave frame: ten 16-bit samples, each low byte first. */
    public static int[] byte2HexForAdcTranslateIntArr(byte[] bytes) {
        int[] result = new int[bytes.length / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (bytes[2 * i] & 0xFF) | (bytes[2 * i + 1] & 0xFF) << 8;
        }
        return result;
    }

    /** Hex text ("07E8") as bytes, two digits a byte. */
    public static byte[] HexStringToBinary(String hex) {
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return result;
    }

    /** Hex text split into its two-digit words. */
    public static String[] spilt2word(String hex) {
        String[] result = new String[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = hex.substring(2 * i, 2 * i + 2);
        }
        return result;
    }

    public static byte loUint16(short value) {
        return (byte) (value & 0xFF);
    }

    public static byte hiUint16(short value) {
        return (byte) ((value >> 8) & 0xFF);
    }

    /** The int as four bytes, high byte first. */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /** The text's UTF-8 bytes, cut to at most maxBytes without splitting a character. */
    public static byte[] getNickByte(String text, int maxBytes) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (bytes.length <= maxBytes) {
            return bytes;
        }
        int end = maxBytes;
        while (end > 0 && (bytes[end] & 0xC0) == 0x80) {
            end--;
        }
        return Arrays.copyOf(bytes, end);
    }

    /** The text cut to at most maxBytes of UTF-8 without splitting a character. */
    public static String getNickString(String text, int maxBytes) {
        return new String(getNickByte(text, maxBytes), StandardCharsets.UTF_8);
    }
}
