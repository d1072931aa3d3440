// Stand-in for the YouTube Android Player API, which no registry serves: only what ContentGallery calls.
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;

/** Builds the intent that opens a video in the standalone player. */
public class YouTubeStandalonePlayer {

    public static final String ACTION_PLAY = "com.google.android.youtube.player.PLAY";
    public static final String EXTRA_DEVELOPER_KEY = "developer_key";
    public static final String EXTRA_VIDEO_ID = "video_id";

    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId) {
        return new Intent(ACTION_PLAY).putExtra(EXTRA_DEVELOPER_KEY, developerKey).putExtra(EXTRA_VIDEO_ID, videoId);
    }
}
