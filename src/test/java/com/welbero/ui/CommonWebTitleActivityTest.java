/*
 * Checks that the web page activity shows the title and loads the URL from its intent extras, and
 * stores that the agreement was viewed. It also checks that a review record is posted only when an
 * oaid is cached. A MockWebServer receives the app's requests through TestSupport.
 */
package com.welbero.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.welbero.R;
import com.welbero.TestSupport;
import com.welbero.ad.CommonDataCacheUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonWebTitleActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() {
        // One queued answer covers the single review record post.
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        TestSupport.pointAt(server);
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /**
     * Opens the activity with a fixed title and URL passed in the title and url extras.
     */
    private CommonWebTitleActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebTitleActivity.class)
                .putExtra("title", "隐私政策")
                .putExtra("url", "http://policy.example/privacy.html");
        return Robolectric.buildActivity(CommonWebTitleActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePageUnderItsTitleAndStoresThatItWasViewed() {
        CommonWebTitleActivity activity = open();

        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.activity_top_title_text)).getText().toString());
        assertEquals("http://policy.example/privacy.html", shadowOf((WebView) activity.findViewById(R.id.web)).getLastLoadedUrl());
        // Opening the page alone stores is_look_xieyi as true.
        assertTrue(CommonDataCacheUtils.readBoolean("is_look_xieyi", false));
        // The condition always holds, so this idles the main looper once, letting posted work run
        // before the check that, with no oaid cached, no request was sent.
        TestSupport.waitFor(() -> true);
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void postsTheReviewRecordWhenAnOaidIsCached() throws InterruptedException {
        CommonDataCacheUtils.writeString("local_oaid", "oaid-9");
        open();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/review/reviewRecord.do", request.getPath());
        // The body carries vestId, version and the cached oaid, in that order.
        assertEquals("vestId=YOUR_VEST_ID&version=2&oaid=oaid-9", request.getBody().readUtf8());
    }
}
