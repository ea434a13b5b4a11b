/*
 * Asks the user to rate the app through the Play in-app review flow. When the review request
 * fails, it falls back to a dialog that links to the Play Store listing. A counter in the given
 * SharedPreferences limits automatic prompts: showRateAppIfAllowed runs only while fewer than two
 * prompts have been counted, whereas showRateApp always runs.
 */
package core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

public class AppRater {
    /**
     * Automatic prompting stops once the stored counter reaches this value.
     */
    private static final int MAX_RATING_AUTO_SHOW = 2;
    private static final String PREFS_SHOW_RATING = "Show Rating";
    private Activity activity;
    private SharedPreferences prefs;
    private ReviewManager reviewManager;

    public AppRater(Activity activity, SharedPreferences prefs) {
        this.activity = activity;
        this.reviewManager = ReviewManagerFactory.create(activity);
        this.prefs = prefs;
    }

    private boolean toShowRating() {
        return MAX_RATING_AUTO_SHOW > prefs.getInt(PREFS_SHOW_RATING, 0);
    }

    public void showRateAppIfAllowed() {
        if (!toShowRating()) {
            return;
        }
        showRateApp();
    }

    public void showRateApp() {
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);
                // The counter rises when the launched flow completes, whatever the user did in it.
                flow.addOnCompleteListener(task1 -> prefs.edit().putInt(PREFS_SHOW_RATING, prefs.getInt(PREFS_SHOW_RATING, 0) + 1).apply());
            } else {
                // There was some problem, fall back to a dialog.
                showRateAppFallbackDialog();
            }
        });
    }

    private void showRateAppFallbackDialog() {
        // In the fallback dialog only "No Thanks" raises the counter. "Rate Now" opens the store
        // and "Remind me Later" leaves the counter unchanged, so both still allow later automatic
        // prompts.
        new MaterialAlertDialogBuilder(activity)
                .setTitle("Rate App")
                .setMessage("If you enjoy using this app, please take a moment and rate it on PlayStore.\n" +
                        "Thanks for your support")
                .setPositiveButton("Rate Now", (dialogInterface, i) -> gotoPlaystore())
                .setNegativeButton("No Thanks", (dialog, which) -> prefs.edit().putInt(PREFS_SHOW_RATING, prefs.getInt(PREFS_SHOW_RATING, 0) + 1).apply())
                .setNeutralButton("Remind me Later", (dialog, which) -> {
                })
                .setOnDismissListener(dialogInterface -> {
                }).show();
    }

    /**
     * Tries the market: scheme first, which needs a store app to handle it; if no app is found, it
     * opens the web listing instead.
     */
    public void gotoPlaystore() {
        final String app_pkg_name = activity.getPackageName(); // package name of the app
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + app_pkg_name)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + app_pkg_name)));
        }
    }
}
