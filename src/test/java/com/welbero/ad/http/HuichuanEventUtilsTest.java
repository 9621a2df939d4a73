/*
 * Checks that reportAdEvent posts a form to the event upload path with its fields in a fixed
 * order, taking the oaid from the common cache under local_oaid.
 */
package com.welbero.ad.http;

import static org.junit.Assert.assertEquals;

import com.welbero.TestSupport;
import com.welbero.ad.CommonDataCacheUtils;
import com.welbero.ad.http.util.HuichuanEventUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HuichuanEventUtilsTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void reportPostsItsFieldsAsAForm() throws InterruptedException {
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        TestSupport.pointAt(server);
        CommonDataCacheUtils.writeString("local_oaid", "oaid-1");

        // In the body, 5 becomes adType and "12.5" becomes adEcpm; the leading 1 matches the
        // body's priorityType and eventType values of 1.
        HuichuanEventUtils.reportAdEvent(1, 5, "12.5");

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/event/data/upload.do", request.getPath());
        // vestId, productId, version, channel, osType and pkgName are not passed to the call, yet
        // sit between and after the call's own fields in this exact order.
        assertEquals("vestId=YOUR_VEST_ID&productId=YOUR_PRODUCT_ID&version=2&channel=oppo&oaid=oaid-1"
                        + "&osType=android&adType=5&adEcpm=12.5&priorityType=1&eventType=1&pkgName=com.monitor.bzcy",
                request.getBody().readUtf8());
    }
}
