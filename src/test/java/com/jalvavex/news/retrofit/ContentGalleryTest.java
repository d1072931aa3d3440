/*
 * Opens ContentGallery under Robolectric with the extras a host app sends, then checks the views
 * of its pages. open() stores the activity in the gallery field that pager() and the assertions
 * read, so each test calls it first. Image pages load from a MockWebServer and YouTube pages go
 * through the player API stubs. For video pages, the test calls ShadowVideoView's prepared
 * listener itself.
 */
package com.jalvavex.news.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.jalvavex.news.R;
import com.jalvavex.news.retrofit.response.tips.ContentInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class ContentGalleryTest {

    private ContentGallery gallery;

    /**
     * Contents in these tests differ only in type and path; the other constructor arguments stay
     * fixed.
     */
    private static ContentInfo content(String type, String path) {
        return new ContentInfo(type, null, null, null, null, "1", path);
    }

    /** Opens the gallery as a host app does and returns the page at that position. */
    private View open(int position, ContentInfo... contents) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentGallery.class)
                .putExtra("userTip_content", new ArrayList<>(Arrays.asList(contents)))
                .putExtra("position", position);
        gallery = Robolectric.buildActivity(ContentGallery.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager adds the current page first.
        return pager().getChildAt(0);
    }

    private ViewPager pager() {
        return gallery.findViewById(R.id.vp_userTip_Content);
    }

    private static int visibility(View page, int id) {
        return page.findViewById(id).getVisibility();
    }

    @Test
    public void counterFollowsTheOpeningPageAndSwipesAndBackCloses() {
        open(1, content("VID", "a.mp4"), content("VID", "b.mp4"), content("VID", "c.mp4"));
        TextView counter = gallery.findViewById(R.id.tv_userTipContent_Count);
        // Position 1 of three contents reads "2 of 3", because the counter is one-based while the
        // pager index is zero-based.
        assertEquals(1, pager().getCurrentItem());
        assertEquals("2 of 3", counter.getText().toString());
        // The counter is read without idling the looper, so the gallery must update it during
        // setCurrentItem itself.
        pager().setCurrentItem(2);
        assertEquals("3 of 3", counter.getText().toString());
        gallery.onBackPressed();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void eachImagePageHidesItsOwnSpinnerOnceItsImageIsIn() throws Exception {
        Buffer png = new Buffer();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png.outputStream());
        MockWebServer server = new MockWebServer();
        // Two answers are queued because the neighbouring image page, which ViewPager also builds,
        // fetches the same URL; the first body is a clone, so each answer gets its own bytes.
        server.enqueue(new MockResponse().setBody(png.clone()));
        server.enqueue(new MockResponse().setBody(png));
        String url = server.url("/tip.png").toString();
        View page = open(0, content("IMG", url), content("IMG", url));
        // The image arrives asynchronously, so the loop waits in 50 ms steps and idles the looper
        // to deliver it, for at most 100 rounds, about five seconds.
        for (int i = 0; i < 100 && visibility(page, R.id.pb_userTip_Content) != View.GONE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, visibility(page, R.id.pb_userTip_Content));
        assertNotNull(((ImageView) page.findViewById(R.id.content_image_preview)).getDrawable());
        server.shutdown();
    }

    @Test
    public void youTubePageShowsItsThumbnailAndATapStartsThePlayer() {
        // A non-empty key lets the thumbnail stub initialise, and the player intent must carry it.
        ZeeNewsSdk.init(RuntimeEnvironment.getApplication(), 7, "free", "KEY");
        View page = open(0, content("YT_VID", "https://www.youtube.com/watch?v=abc123"), content("YT_VID", "watch?v="));
        assertEquals(View.GONE, visibility(page, R.id.pb_userTip_Content));
        assertEquals(View.VISIBLE, visibility(page, R.id.rl_TipVideo));
        assertEquals(View.VISIBLE, visibility(page, R.id.iv_play_Video));
        // Robolectric records the started intent instead of launching the player, so
        // getNextStartedActivity returns it for inspection.
        page.findViewById(R.id.ytv_userTip).performClick();
        Intent player = shadowOf(gallery).getNextStartedActivity();
        assertEquals("KEY", player.getStringExtra(YouTubeStandalonePlayer.EXTRA_DEVELOPER_KEY));
        assertEquals("abc123", player.getStringExtra(YouTubeStandalonePlayer.EXTRA_VIDEO_ID));
    }

    @Test
    public void youTubePageWithoutAKeyHidesItsBlock() {
        // Robolectric gives each test fresh preferences and this test calls no init, so no key is
        // stored and the thumbnail stub reports a missing key.
        View page = open(0, content("YT_VID", "https://www.youtube.com/watch?v=abc123"));
        assertEquals(View.GONE, visibility(page, R.id.rl_TipVideo));
        assertEquals(View.GONE, visibility(page, R.id.iv_play_Video));
        assertEquals(View.GONE, visibility(page, R.id.pb_userTip_Content));
    }

    @Test
    public void videoPageLoopsTheVideoOncePrepared() {
        View page = open(0, content("VID", "http://localhost/tip.mp4"), content("VID", "http://localhost/next.mp4"));
        page.findViewById(R.id.iv_play_Video).performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Loading...Please wait", shadowOf(dialog).getMessage());
        VideoView video = page.findViewById(R.id.vv_userTip_Video);
        ShadowVideoView shadowVideo = shadowOf(video);
        assertEquals("http://localhost/tip.mp4", shadowVideo.getVideoURIString());
        // Robolectric never prepares the video, so the test calls the prepared listener itself
        // with a new MediaPlayer and then checks looping, the closed dialog, the hidden images and
        // playback.
        MediaPlayer player = new MediaPlayer();
        shadowVideo.getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, visibility(page, R.id.iv_userTip_video));
        assertEquals(View.GONE, visibility(page, R.id.iv_play_Video));
        assertTrue(video.isPlaying());
    }
}
