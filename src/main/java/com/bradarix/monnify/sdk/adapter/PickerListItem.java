/*
 * Parcelable value that pairs a title with an int position so it can be passed between Android
 * components. Two items are equal only when both title and position match, and hashCode uses the
 * same pair.
 */
package com.bradarix.monnify.sdk.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class PickerListItem implements Parcelable {


    private String title;
    private int position;

    public PickerListItem(String title, int position) {
        this.title = title;
        this.position = position;
    }

    /**
     * Fields are read in the order writeToParcel writes them, title then position; changing one
     * order without the other corrupts the item.
     */
    protected PickerListItem(Parcel in) {
        title = in.readString();
        position = in.readInt();
    }

    public static final Creator<PickerListItem> CREATOR = new Creator<PickerListItem>() {
        @Override
        public PickerListItem createFromParcel(Parcel in) {
            return new PickerListItem(in);
        }

        @Override
        public PickerListItem[] newArray(int size) {
            return new PickerListItem[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeInt(position);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PickerListItem that = (PickerListItem) o;
        return position == that.position &&
                Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, position);
    }
}
