// Stand-in for the YouTube Android Player API, which no registry serves: only what ContentGallery calls.
package com.google.android.youtube.player;

/** Why a YouTubeThumbnailView could not be initialised. */
public enum YouTubeInitializationResult {
    MISSING_DEVELOPER_KEY
}
