package com.calratro.getfitone.activity.gps.util;

/**
 * The recording screens hold one as a field and call nothing on it; their screenshots go through
 * AMap.getMapScreenShot and a view drawn into a bitmap.
 */
public class ScreenShot {
}
