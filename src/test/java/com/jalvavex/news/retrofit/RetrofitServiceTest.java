/*
 * Checks RetrofitService.getTips against a MockWebServer. getTips() makes the call and blocks on a
 * latch that either outcome counts down, while events collects each callback's argument in order:
 * events.get(0) is the start notice and events.get(1) the tips or the failure data. JUnit makes a
 * new instance for each test, so the latch and the list start fresh.
 */
package com.jalvavex.news.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jalvavex.news.retrofit.request.TipsRequest;
import com.jalvavex.news.retrofit.response.tips.ContentResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** MockWebServer stands in for the tips server on the port of the tips_base_url setting. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitServiceTest {

    private final List<Object> events = new ArrayList<>();
    private final CountDownLatch answered = new CountDownLatch(1);
    private Throwable failure;

    private void getTips() throws InterruptedException {
        RetrofitService.getInstance(RuntimeEnvironment.getApplication()).getTips(new TipsRequest(7, "free"), new RetrofitServiceListener() {
            @Override
            public void onRequestStarted(Object data) {
                events.add("started " + data);
            }

            @Override
            public void onResponse(Object data) {
                events.add(data);
                answered.countDown();
            }

            @Override
            public void onFailure(Object info, Throwable throwable) {
                events.add(info);
                failure = throwable;
                answered.countDown();
            }
        });
        assertTrue(answered.await(10, TimeUnit.SECONDS));
    }

    /** Gets the tips from a server on the setting's port that gives this one answer. */
    private MockWebServer getTipsFrom(MockResponse answer) throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(answer);
        // start(8080) throws if another process already holds the port.
        server.start(8080);
        try {
            getTips();
        } finally {
            // Shutting down in finally frees the port for the next test even when the wait fails;
            // the recorded request can still be taken afterwards.
            server.shutdown();
        }
        return server;
    }

    @Test
    public void getTipsPostsTheUserAndHandsOnTheTips() throws Exception {
        MockWebServer server = getTipsFrom(new MockResponse().setBody("[{\"Tip_ID\":\"5\",\"Tip_Contents\":[{\"TipContent_Type\":\"IMG\",\"TipContent_Path\":\"a.png\"}]}]"));
        RecordedRequest request = server.takeRequest();
        assertEquals("POST /Android/Get_Tips_Data HTTP/1.1", request.getRequestLine());
        assertEquals("{\"User_ID\":7,\"User_Type\":\"free\"}", request.getBody().readUtf8());
        // onRequestStarted receives null here, so the first event reads "started null".
        assertEquals("started null", events.get(0));
        ContentResponse tip = ((List<ContentResponse>) events.get(1)).get(0);
        assertEquals("5", tip.getId());
        assertEquals("a.png", tip.getContents().get(0).getContentPath());
    }

    @Test
    public void getTipsGivesAnEmptyListWhenTheServerAnswersAnError() throws Exception {
        getTipsFrom(new MockResponse().setResponseCode(500));
        // An HTTP 500 is expected to yield an empty list as the second event, with a throwable
        // passed to onFailure.
        assertEquals(Collections.emptyList(), events.get(1));
        assertNotNull(failure);
    }

    @Test
    public void getTipsGivesAnEmptyListWhenTheServerCannotBeReached() throws Exception {
        // No server is started, so with nothing listening on the port the same empty-list failure
        // is expected.
        getTips();
        assertEquals(Collections.emptyList(), events.get(1));
        assertNotNull(failure);
    }
}
