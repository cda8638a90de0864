package com.calratro.getfitone.activity.callback;

/**
 * A dialog closed by its button; oprate is the value the caller gave when it set the listener.
 */
public interface OnDialogDismissListener {
    void onDialogdismiss(int oprate);
}
