/*
 * Checks that ZeeNewsSdk.init stores the key where ZeeNewsPref.getYoutubeKey reads it; the gallery
 * later needs that value for thumbnails and for the player.
 */
package com.jalvavex.news.retrofit;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.jalvavex.news.retrofit.utils.ZeeNewsPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZeeNewsSdkTest {

    @Test
    public void initKeepsTheYoutubeKeyForTheGallery() {
        Context context = RuntimeEnvironment.getApplication();
        ZeeNewsSdk.init(context, 7, "free", "KEY");
        assertEquals("KEY", ZeeNewsPref.getYoutubeKey(context));
    }
}
