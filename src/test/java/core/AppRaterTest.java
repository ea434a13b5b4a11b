/*
 * Drives AppRater against the activity's private preferences. With the store app installed the
 * stub review flow succeeds; otherwise a fallback dialog appears, and its buttons either change
 * the "Show Rating" counter or open the store.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
    private final AppRater appRater = new AppRater(activity, prefs);

    @Test
    public void reviewFlowRunsAndIsCountedWhenTheStoreIsInstalled() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // The stub ReviewManager grants a flow only when this package is installed.
        shadowOf(activity.getPackageManager()).installPackage(store);

        appRater.showRateAppIfAllowed();

        assertEquals(1, prefs.getInt("Show Rating", 0));
        // The review path counts once and shows no dialog of its own.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void fallbackDialogCountsNoThanksAndShowsAtMostTwice() {
        // Trace: No thanks counts 1, the neutral button leaves it at 1, and a second No thanks
        // makes 2. The fourth call then shows nothing, so there are three dialogs in all.
        clickInFallbackDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, prefs.getInt("Show Rating", 0));
        clickInFallbackDialog(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(1, prefs.getInt("Show Rating", 0));
        clickInFallbackDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, prefs.getInt("Show Rating", 0));

        appRater.showRateAppIfAllowed();
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void rateNowOpensTheStorePageOfTheApp() {
        clickInFallbackDialog(DialogInterface.BUTTON_POSITIVE);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The data is a market details URI for the store listing.
        assertEquals("market://details?id=com.edustuff.app.utme", intent.getDataString());
    }

    private void clickInFallbackDialog(int button) {
        appRater.showRateAppIfAllowed();
        // Each call must show the fallback dialog; the idle after the click lets its dismissal and
        // handlers run.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
