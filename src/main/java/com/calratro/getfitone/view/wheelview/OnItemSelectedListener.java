package com.calratro.getfitone.view.wheelview;

/**
 * The item that a LoopView's wheel came to rest on.
 */
public interface OnItemSelectedListener {
    void onSelect(String text);
}
