package com.calratro.getfitone.activity.callback;

/**
 * The retry button of a failure dialog.
 */
public interface OnDialogRetryListener {
    void onDialogRetry();
}
