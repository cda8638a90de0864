package com.calratro.getfitone.activity.callback;

/**
 * A BaseHandler reports here that its part of the full read has ended, so the next part can start.
 * The timeout paths call it from a Timer thread.
 */
public interface OnReadFinishCallBack {
    enum Oprate {
        SLEEP, ORIGINAL, SPO2H_ORIGINAL, DRINK
    }

    void readFinish(Oprate oprate);
}
