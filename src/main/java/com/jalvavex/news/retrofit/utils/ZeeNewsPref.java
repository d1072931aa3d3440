/*
 * Each static method opens the same named preferences file from the given context, so any Context
 * of the app reaches the same values and no instance is needed; only the YouTube key is read back
 * here.
 */
package com.jalvavex.news.retrofit.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's settings, kept in SharedPreferences.
 */
public class ZeeNewsPref {

    private static final String PREF_NAME = "zee_news_pref";
    private static final String USER_ID = "user_id";
    private static final String USER_TYPE = "user_type";
    private static final String YOUTUBE_KEY = "youtube_key";

    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void setUserId(Context context, int userId) {
        // apply() writes to disk later, but the new value can be read at once in the same process.
        getPref(context).edit().putInt(USER_ID, userId).apply();
    }

    public static void setUserType(Context context, String userType) {
        getPref(context).edit().putString(USER_TYPE, userType).apply();
    }

    public static void setYoutubeKey(Context context, String youtubeKey) {
        getPref(context).edit().putString(YOUTUBE_KEY, youtubeKey).apply();
    }

    public static String getYoutubeKey(Context context) {
        // Null until a key has been stored.
        return getPref(context).getString(YOUTUBE_KEY, null);
    }
}
