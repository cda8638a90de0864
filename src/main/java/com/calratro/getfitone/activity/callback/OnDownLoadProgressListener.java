package com.calratro.getfitone.activity.callback;

/**
 * Progress of a file download (HttpUtil.downloadFile), called on the download thread.
 */
public interface OnDownLoadProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
