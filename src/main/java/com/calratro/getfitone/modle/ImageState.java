/*
 * Pairs an int drawable identifier with a boolean checked flag; both stay mutable through the
 * setters after construction, and toString prints the two together.
 */
package com.calratro.getfitone.modle;

public class ImageState {
    private int drawableID;
    private boolean isCheck;

    public ImageState(int drawableID, boolean isCheck) {
        this.drawableID = drawableID;
        this.isCheck = isCheck;
    }

    public int getDrawableID() {
        return drawableID;
    }

    public void setDrawableID(int drawableID) {
        this.drawableID = drawableID;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Overwrites the flag in place; the identifier is left as it was.
     */
    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    @Override
    public String toString() {
        return "ImageState{" +
                "drawableID=" + drawableID +
                ", isCheck=" + isCheck +
                '}';
    }
}
