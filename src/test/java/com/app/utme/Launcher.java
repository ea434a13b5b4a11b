/*
 * start builds and resumes MainActivity, selects the spinner item equal to the course name and
 * waits in awaitLoader; MainActivityTest and ExamLoaderAsyncTaskTest reuse these steps. run then
 * prints the spinner items and walks each dialog's view tree through print, which recurses over
 * the visible views.
 */
package com.app.utme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part under Robolectric: starts the app, picks the course named by -Dcourse, lets the
 * exams load, prints the course list and each dialog, and presses OK on the results.
 * Run with: mvn -q test -Dtest=Launcher -Dcourse=Physics
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void run() throws InterruptedException {
        // Biology is used when -Dcourse is not given.
        MainActivity activity = start(System.getProperty("course", "Biology"));
        Spinner spinner = activity.findViewById(R.id.course_spinner);
        for (int i = 0; i < spinner.getCount(); i++) {
            System.out.println(spinner.getItemAtPosition(i));
        }
        // After awaitLoader, the latest dialog is the results dialog, not the progress dialog.
        Dialog results = ShadowDialog.getLatestDialog();
        print(results.getWindow().getDecorView());
        results.findViewById(R.id.dialog_positive_button).performClick();
        // Idling runs the work the click posted, so the rating prompt becomes the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    public static MainActivity start(String course) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.course_spinner);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (course.equals(spinner.getItemAtPosition(i))) {
                // There is no break, so if names repeat the last match wins. With no match the
                // hint stays selected and nothing loads.
                spinner.setSelection(i);
            }
        }
        awaitLoader();
        return activity;
    }

    /** Idles the main looper until the exam loader's progress dialog has gone. */
    public static void awaitLoader() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // Up to 500 rounds of 10 ms, about 5 seconds. Sleeping between idles gives the loader's
        // background work time to finish, and idling then delivers its result. If no progress
        // dialog was shown, the loop ends at once.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() instanceof ProgressDialog; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void print(View view) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
