/*
 * Drives MainActivity through Launcher.start and checks three things: the results dialog, the
 * rating prompt that follows OK, and that the hint item loads nothing.
 */
package com.app.utme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void pickingACourseShowsItsResultsThenTheRatePrompt() throws InterruptedException {
        MainActivity activity = Launcher.start("Biology");
        Spinner spinner = activity.findViewById(R.id.course_spinner);
        Dialog results = ShadowDialog.getLatestDialog();

        assertEquals("Select a course", spinner.getItemAtPosition(0));
        assertEquals("Biology", ((TextView) results.findViewById(R.id.dialog_title)).getText().toString());
        // The <br> separators from onExamLoaded show as a newline once the dialog renders the
        // HTML.
        assertEquals("2019: 2 questions\n2020: 2 questions", ((TextView) results.findViewById(R.id.dialog_message)).getText().toString());

        results.findViewById(R.id.dialog_positive_button).performClick();
        // Idle so the click's work runs and the prompt is shown.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertFalse(results.isShowing());
        assertTrue(prompt.isShowing());
        // The test device has no store app installed, so the rater falls back to an AppCompat
        // dialog whose title sits in alertTitle.
        assertEquals("Rate App", ((TextView) prompt.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void theHintPicksNothing() throws InterruptedException {
        MainActivity activity = Launcher.start("Select a course");
        // Position 0 returns before parent or view are used, so null arguments are fine here.
        activity.onItemSelected(null, null, 0, 0);

        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
