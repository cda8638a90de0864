/*
 * Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif), a renderer whose native
 * decoder can't load under Robolectric. It draws the resource's first frame (the platform decodes
 * it) and keeps the player state the callers drive: playing, position, speed and recycled.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.MediaController;

/**
 * Draws only the resource's first frame, scaled to the bounds, and keeps a play clock instead of
 * animating: while playing, the position is the stored position plus elapsed uptime times speed,
 * and setSpeed and stop fold that elapsed time into the stored position before changing the clock.
 */
public class GifDrawable extends Drawable implements Animatable, MediaController.MediaPlayerControl {
    private final Drawable frame;
    private boolean playing;
    private boolean recycled;
    private float speed = 1f;
    private long startedAt;
    private int position;

    public GifDrawable(Resources res, int id) {
        frame = res.getDrawable(id, null);
        playing = true;
        startedAt = SystemClock.uptimeMillis();
    }

    public void setSpeed(float factor) {
        position = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        speed = factor;
    }

    public void recycle() {
        stop();
        recycled = true;
    }

    public boolean isRecycled() {
        return recycled;
    }

    @Override
    public void start() {
        if (!playing) {
            startedAt = SystemClock.uptimeMillis();
            playing = true;
        }
    }

    @Override
    public void stop() {
        position = getCurrentPosition();
        playing = false;
    }

    @Override
    public boolean isRunning() {
        return playing;
    }

    @Override
    public void pause() {
        stop();
    }

    @Override
    public int getDuration() {
        // Always 0 in this stub, whereas the real GifDrawable returns the animation's length in
        // milliseconds.
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        return playing ? position + (int) ((SystemClock.uptimeMillis() - startedAt) * speed) : position;
    }

    @Override
    public void seekTo(int pos) {
        position = pos;
        startedAt = SystemClock.uptimeMillis();
        invalidateSelf();
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public int getBufferPercentage() {
        return 100;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        frame.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return frame.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!recycled) {
            frame.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        frame.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        frame.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return frame.getOpacity();
    }
}
