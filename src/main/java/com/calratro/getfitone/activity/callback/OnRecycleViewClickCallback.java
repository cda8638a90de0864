package com.calratro.getfitone.activity.callback;

/**
 * A tap on a list row (or a choice in a dialog), reported by its position.
 */
public interface OnRecycleViewClickCallback {
    void OnRecycleViewClick(int position);
}
