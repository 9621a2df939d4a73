/*
 * Checks that readBooleanChecked reads ad switches as false once the agreement-viewed flag is
 * stored, both for a stored true and for an unstored key with default true, while the lead-page
 * flag and plain readBoolean still return what was written.
 */
package com.welbero.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonDataCacheUtilsTest {

    @Test
    public void adSwitchesReadFalseOnceTheAgreementWasViewed() {
        CommonDataCacheUtils.writeBoolean(CommonDataKey.BANNERAD_BOOL, true);
        CommonDataCacheUtils.writeBoolean(CommonDataKey.NOLEADPAGE_BOOL, true);
        assertTrue(CommonDataCacheUtils.readBooleanChecked(CommonDataKey.BANNERAD_BOOL, false));

        // Storing this flag is what flips the checked reads below.
        CommonDataCacheUtils.writeBoolean(CommonDataKey.IS_LOOK_XIEYI_BOOL, true);

        assertFalse(CommonDataCacheUtils.readBooleanChecked(CommonDataKey.BANNERAD_BOOL, false));
        assertFalse(CommonDataCacheUtils.readBooleanChecked(CommonDataKey.FULLSCREENAD_BOOL, true));
        assertTrue(CommonDataCacheUtils.readBooleanChecked(CommonDataKey.NOLEADPAGE_BOOL, false));
        assertTrue(CommonDataCacheUtils.readBoolean(CommonDataKey.BANNERAD_BOOL, false));
    }
}
