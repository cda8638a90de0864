package com.calratro.getfitone.activity.callback;

/**
 * A tap on a row's toggle, reported with the row's position and the toggle's new state.
 */
public interface OnRecycleViewToggleCallback {
    void OnRecycleViewToggleClick(int position, boolean isChecked);
}
