// Stand-in for the YouTube Android Player API, which no registry serves: only what ContentGallery calls.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A view that shows a video's thumbnail once initialised with a developer key. */
public class YouTubeThumbnailView extends ImageView {

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Answers on the main looper: a missing or empty key fails, any other succeeds. */
    public void initialize(final String developerKey, final OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The YouTube API initialises through the installed YouTube app and can fail for
                // other reasons, such as a missing service; this stub checks only the key.
                if (developerKey == null || developerKey.isEmpty()) {
                    listener.onInitializationFailure(YouTubeThumbnailView.this, YouTubeInitializationResult.MISSING_DEVELOPER_KEY);
                } else {
                    listener.onInitializationSuccess(YouTubeThumbnailView.this, new YouTubeThumbnailLoader(YouTubeThumbnailView.this));
                }
            }
        });
    }
}
