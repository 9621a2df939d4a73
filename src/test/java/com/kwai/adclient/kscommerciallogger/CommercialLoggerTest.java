/*
 * Checks that CommercialLogger, once initialised with an empty EventSender and a listener lambda,
 * passes each logged event to the listener as its tag and a text of name plus JSON params, and
 * drops a null event.
 */
package com.kwai.adclient.kscommerciallogger;

import static org.junit.Assert.assertEquals;

import com.kwai.adclient.kscommerciallogger.adapter.EventSender;
import com.kwai.adclient.kscommerciallogger.model.LogEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommercialLoggerTest {

    @Test
    public void loggedEventsReachTheListener() throws Exception {
        List<String> heard = new ArrayList<>();
        CommercialLogger logger = CommercialLogger.getInstance();
        logger.init(new EventSender() { }, (tag, text) -> heard.add(tag + "|" + text), null, false, false);

        logger.log(new LogEvent("ad", "show", new JSONObject().put("unit", "u1")));
        // A null event must not reach the listener; the size check below expects exactly one call.
        logger.log(null);

        assertEquals(1, heard.size());
        assertEquals("ad|show {\"unit\":\"u1\"}", heard.get(0));
    }
}
