// Stand-in for the Play Core review library (not served here): the store's review service is
// not rebuilt. A review flow is granted only when the store app is installed on the device.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    private static final String STORE_PACKAGE = "com.android.vending";
    private final Context context;

    ReviewManager(Context context) {
        this.context = context;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        try {
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            return new Task<>(true, new ReviewInfo());
        } catch (PackageManager.NameNotFoundException e) {
            return new Task<>(false, null);
        }
    }

    /**
     * Reports success at once and shows nothing, unlike the library, which may show the in-app
     * review card.
     */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task<>(true, null);
    }
}
