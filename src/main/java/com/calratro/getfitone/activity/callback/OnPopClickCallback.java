package com.calratro.getfitone.activity.callback;

/**
 * OK on a picker popup: the values of its wheels, left to right.
 */
public interface OnPopClickCallback {
    void OnPopClickC(String[] values);
}
