/*
 * Checks the drop-down adapter: the first item is a disabled hint in its own colour, and
 * replaceData swaps the items while keeping a hint at position 0.
 */
package com.bradarix.monnify.sdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradarix.monnify.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DropDownAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The list is mutable because replaceData changes the data. JUnit builds a new instance for
     * each test, so every test starts from these two items.
     */
    private final DropDownAdapter<String> adapter =
            new DropDownAdapter<>(context, R.layout.com_monnify_sdk_drop_down_item_view, new ArrayList<>(List.of("Select a bank", "Bank A")));

    @Test
    public void firstItemIsADisabledHintInTheHintColour() {
        FrameLayout parent = new FrameLayout(context);
        // A null convertView makes the adapter inflate a fresh view for each position.
        TextView hint = (TextView) adapter.getDropDownView(0, null, parent);
        TextView item = (TextView) adapter.getDropDownView(1, null, parent);

        assertFalse(adapter.isEnabled(0));
        assertTrue(adapter.isEnabled(1));
        assertEquals(context.getColor(R.color.monnifyInputHintColor), hint.getCurrentTextColor());
        assertEquals(context.getColor(R.color.monnifyBlack), item.getCurrentTextColor());
        assertEquals("Bank A", item.getText().toString());
        // getView gives the closed spinner's view, which is expected to have no left padding.
        assertEquals(0, adapter.getView(1, null, parent).getPaddingLeft());
    }

    @Test
    public void replaceDataPutsTheNewFirstItemFirst() {
        adapter.replaceData(List.of("Bank B"), "Choose");

        // The hint passed to replaceData comes first, so the new items start at index 1.
        assertEquals(List.of("Choose", "Bank B"), adapter.getData());
        assertEquals("Bank B", adapter.getItem(1));
    }
}
