/*
 * Checks CustomDialogBuilder on a resumed activity. HTML messages are stripped and trimmed, and
 * each button runs only its own listener and dismisses the dialog, whether shown by show or by
 * create then show. A view body replaces the message view.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.utme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogBuilderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void showsTitleAndTrimmedHtmlMessage() {
        CustomDialogBuilder builder = new CustomDialogBuilder(activity);
        builder.setTitle("Results");
        builder.setMessage("<p>  <b>Biology</b> done </p>");
        AlertDialog dialog = builder.show();

        assertEquals("Results", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // Tags are removed and the spaces inside <p> are trimmed, so "<p>  <b>Biology</b> done
        // </p>" shows as "Biology done".
        assertEquals("Biology done", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
    }

    @Test
    public void eachButtonCallsItsListenerAndDismisses() {
        int[] buttons = {R.id.dialog_positive_button, R.id.dialog_negative_button, R.id.dialog_neutral_button};
        // Each button gets a fresh builder with all three buttons set, so clicked holds only that
        // button's label.
        for (int button : buttons) {
            List<String> clicked = new ArrayList<>();
            CustomDialogBuilder builder = new CustomDialogBuilder(activity);
            builder.setPositiveButton("OK", (d, w) -> clicked.add("OK"));
            builder.setNegativeButton("Cancel", (d, w) -> clicked.add("Cancel"));
            builder.setNeutralButton("Later", (d, w) -> clicked.add("Later"));
            AlertDialog dialog = builder.show();
            TextView view = dialog.findViewById(button);

            // The button row shows once buttons are set.
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_container).getVisibility());
            assertEquals(View.VISIBLE, view.getVisibility());
            view.performClick();
            // The label matches the listener's string, which proves the right listener ran, and
            // only once.
            assertEquals(List.of(view.getText().toString()), clicked);
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void buttonOfACreatedDialogDismissesIt() {
        CustomDialogBuilder builder = new CustomDialogBuilder(activity);
        // A null listener still dismisses the dialog.
        builder.setPositiveButton("OK", null);
        AlertDialog dialog = builder.create();
        // create followed by show gets the same dismissal wiring as show alone.
        dialog.show();
        dialog.findViewById(R.id.dialog_positive_button).performClick();

        assertFalse(dialog.isShowing());
    }

    @Test
    public void viewBodyTakesThePlaceOfTheMessage() {
        CustomDialogBuilder builder = new CustomDialogBuilder(activity);
        TextView body = new TextView(activity);
        builder.setViewBody(body);
        builder.setMessage("not shown");
        AlertDialog dialog = builder.show();
        // The body is the container's first child, and no message view exists despite setMessage.
        FrameLayout container = dialog.findViewById(R.id.view_container);

        assertSame(body, container.getChildAt(0));
        assertNull(dialog.findViewById(R.id.dialog_message));
    }
}
