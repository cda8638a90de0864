package com.calratro.getfitone.activity.connected.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

/**
 * Thumbnails of the camera's photos: each file is decoded at a reduced size and kept in a memory
 * cache by its path.
 */
public class ImageLoader {
    /** Photos are sampled down until neither side is above this many pixels' double. */
    private static final int THUMBNAIL_SIZE = 240;
    private static ImageLoader mImageLoader;
    private final LruCache<String, Bitmap> mMemoryCache;

    private ImageLoader() {
        mMemoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
    }

    public static synchronized ImageLoader getInstance() {
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader();
        }
        return mImageLoader;
    }

    /** The photo at pathName sampled to thumbnail size, or null when it can't be decoded. */
    public Bitmap decodeSampledBitmapFromResource(String pathName) {
        Bitmap bitmap = mMemoryCache.get(pathName);
        if (bitmap != null) {
            return bitmap;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= THUMBNAIL_SIZE && options.outHeight / (sampleSize * 2) >= THUMBNAIL_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        bitmap = BitmapFactory.decodeFile(pathName, options);
        if (bitmap != null) {
            mMemoryCache.put(pathName, bitmap);
        }
        return bitmap;
    }
}
