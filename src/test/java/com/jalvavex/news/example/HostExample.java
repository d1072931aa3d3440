/*
 * Walks through the SDK as a host app uses it: init stores the user and YouTube key,
 * RetrofitService fetches tips from a running server, and the first tip's contents open in
 * ContentGallery. A latch turns the asynchronous callback into a wait of up to ten seconds, and
 * both outcomes count it down. Each page is then selected in turn, and its counter text and kind
 * are printed.
 */
package com.jalvavex.news.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalvavex.news.R;
import com.jalvavex.news.retrofit.ContentGallery;
import com.jalvavex.news.retrofit.RetrofitService;
import com.jalvavex.news.retrofit.RetrofitServiceListener;
import com.jalvavex.news.retrofit.ZeeNewsSdk;
import com.jalvavex.news.retrofit.request.TipsRequest;
import com.jalvavex.news.retrofit.response.tips.ContentInfo;
import com.jalvavex.news.retrofit.response.tips.ContentResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The host app's part, with Robolectric as the Android host; left out of the default test run.
 * Start stubs/TipsServer.java on the port of the tips_base_url setting, then
 * mvn -B test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ZeeNewsSdk.init(context, 7, "free", "YOUR_YOUTUBE_KEY");

        final List<ContentResponse> tips = new ArrayList<>();
        final CountDownLatch answered = new CountDownLatch(1);
        RetrofitService.getInstance(context).getTips(new TipsRequest(7, "free"), new RetrofitServiceListener() {
            @Override
            public void onRequestStarted(Object data) {
                System.out.println("Fetching tips...");
            }

            @Override
            public void onResponse(Object data) {
                tips.addAll((List<ContentResponse>) data);
                answered.countDown();
            }

            @Override
            public void onFailure(Object info, Throwable throwable) {
                System.out.println("No tips: " + throwable);
                answered.countDown();
            }
        });
        // The await result is not checked: after a timeout the run goes on with whatever tips have
        // arrived, and returns below if there are none.
        answered.await(10, TimeUnit.SECONDS);
        for (ContentResponse tip : tips) {
            System.out.println("Tip " + tip.getId() + ":");
            for (ContentInfo content : tip.getContents()) {
                System.out.println("  " + content.getContentType() + " " + content.getContentPath());
            }
        }
        if (tips.isEmpty()) {
            return;
        }

        // Intent has no putExtra for a List, so the contents are copied into an ArrayList, which
        // is Serializable; position 0 opens the gallery on the first one.
        Intent intent = new Intent(context, ContentGallery.class)
                .putExtra("userTip_content", new ArrayList<>(tips.get(0).getContents()))
                .putExtra("position", 0);
        Activity gallery = Robolectric.buildActivity(ContentGallery.class, intent).setup().get();
        ViewPager pager = gallery.findViewById(R.id.vp_userTip_Content);
        TextView counter = gallery.findViewById(R.id.tv_userTipContent_Count);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            // Idling the main looper runs the work that the page switch posted, so the counter and
            // the page on screen are current before printing.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Gallery: " + counter.getText() + ", " + kind(pager));
        }
    }

    /** The kind of page on screen, by which of its blocks shows. */
    private static String kind(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page on screen has its left edge at the pager's scroll offset: with 1080-pixel
            // pages, item 2 has left 2160 when scrollX is 2160.
            if (page.getLeft() == pager.getScrollX()) {
                if (page.findViewById(R.id.content_image_preview).getVisibility() == View.VISIBLE) {
                    return "image";
                }
                // Only the image block and rl_TipVideo are checked, so a YouTube page whose block
                // is hidden, as happens without a key, is reported as a video.
                return page.findViewById(R.id.rl_TipVideo).getVisibility() == View.VISIBLE ? "YouTube video" : "video";
            }
        }
        return "no page";
    }
}
