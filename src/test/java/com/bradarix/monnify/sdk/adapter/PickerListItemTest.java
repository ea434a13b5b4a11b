/*
 * Round-trips a PickerListItem through a Parcel and expects an equal item back.
 */
package com.bradarix.monnify.sdk.adapter;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickerListItemTest {

    @Test
    public void itemComesBackEqualFromAParcel() {
        PickerListItem item = new PickerListItem("Bank A", 2);
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewind before reading; otherwise createFromParcel would start after the written data.
        parcel.setDataPosition(0);

        assertEquals(item, PickerListItem.CREATOR.createFromParcel(parcel));
    }
}
