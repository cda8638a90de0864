/*
 * Caches a grid cell's image view so recycled cells skip findViewById.
 */
package com.calratro.getfitone.adapter;

import android.widget.ImageView;

class HolderImage {
    ImageView image;
}
