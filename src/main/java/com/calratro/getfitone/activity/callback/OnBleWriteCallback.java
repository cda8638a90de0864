package com.calratro.getfitone.activity.callback;

import java.util.UUID;

/**
 * A BaseHandler hands each frame it wants written to the watch to this callback. The service
 * queues the write, so it may be called from any thread.
 */
public interface OnBleWriteCallback {
    void bleWritecallback(UUID serviceUUID, UUID characteristicUUID, byte[] data);
}
