/*
 * Robolectric tests of CourseActivity. The first builds the activity through its full start-up and
 * checks the title text and that the content layout is visible with exactly one child. The second
 * calls showLoading and then hideLoading from a background thread, and checks that the loading
 * dialog ends up closed once the main looper has drained.
 */
package com.welbero.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {

    @Test
    public void showsTheTitleBarAndItsContent() {
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();

        assertEquals("使用教程", ((TextView) activity.findViewById(R.id.activity_top_title_text)).getText().toString());
        ViewGroup content = activity.findViewById(R.id.content_layout);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void aLoadingDialogHiddenFromAWorkerBeforeItShowsStaysClosed() throws InterruptedException {
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        // Both calls run off the main thread, in this order. The join makes sure both have
        // returned before the looper is idled.
        Thread worker = new Thread(() -> {
            activity.showLoading("loading");
            activity.hideLoading();
        });
        worker.start();
        worker.join();
        // Runs whatever the two calls posted to the main thread, so the check below sees the final
        // state.
        ShadowLooper.idleMainLooper();

        // The most recently created dialog, which here is the one built by showLoading.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading.isShowing());
    }
}
