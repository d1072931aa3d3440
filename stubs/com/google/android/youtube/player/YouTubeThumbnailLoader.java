// Stand-in for the YouTube Android Player API, which no registry serves: only what ContentGallery calls.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;

/** Loads a video's thumbnail into its YouTubeThumbnailView and reports the outcome. */
public class YouTubeThumbnailLoader {

    public enum ErrorReason {
        EMPTY_VIDEO_ID
    }

    public interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason errorReason);
    }

    private final YouTubeThumbnailView view;
    private OnThumbnailLoadedListener listener;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
        this.listener = listener;
    }

    /** Reports on the main looper, to the listener set by then: loaded for a non-empty id, an error for an empty one. */
    public void setVideo(final String videoId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (videoId == null || videoId.isEmpty()) {
                    listener.onThumbnailError(view, ErrorReason.EMPTY_VIDEO_ID);
                } else {
                    // The YouTube API fetches the thumbnail image and shows it in the view; this
                    // stub sets no image and only reports the id as loaded.
                    listener.onThumbnailLoaded(view, videoId);
                }
            }
        });
    }
}
