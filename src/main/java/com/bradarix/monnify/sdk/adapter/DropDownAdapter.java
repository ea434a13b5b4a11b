/*
 * Spinner adapter whose first list entry is a hint that cannot be selected: it is disabled and
 * drawn in the hint colour, while every other entry is drawn in black. The open drop-down rows and
 * the closed spinner face are both built by getDropDownView, so they share one layout. replaceData
 * refills the same list object in place and puts the new hint first.
 */
package com.bradarix.monnify.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bradarix.monnify.sdk.R;

import java.util.List;

public class DropDownAdapter<T> extends ArrayAdapter<T> {
    private List<T> data;

    public DropDownAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
        data = objects;
    }

    @Override
    public boolean isEnabled(int position) {

        // Position 0 is always the hint, so it cannot be picked; every other row defers to
        // ArrayAdapter.
        if (position == 0) {
            // Disable the first item from Spinner
            // First item will be use for hint
            return false;
        } else {
            return super.isEnabled(position);
        }
    }


    @Override
    public View getDropDownView(int position, @androidx.annotation.Nullable View convertView, @NonNull ViewGroup parent) {

        // A new row is inflated on every call; convertView is never reused.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.com_monnify_sdk_drop_down_item_view, parent, false);
        TextView tv = (TextView) view;
        if (position == 0) {
            // Set the hint text color
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.monnifyInputHintColor));
        } else {
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.monnifyBlack));
        }

        // Rows show the item's toString, so T must produce readable text.
        tv.setText(data.get(position).toString());
        return view;

    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }


    @Override
    public View getView(int position, @androidx.annotation.Nullable View convertView, @NonNull ViewGroup parent) {
        View view = getDropDownView(position, convertView, parent);
        // Only the left padding is set to zero, so the selected text sits flush in the closed
        // spinner; the other sides keep the layout's values.
        view.setPadding(0, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        return view;
    }

    public List<T> getData() {
        return data;
    }

    public void replaceData(List<T> data, T newFirstItem) {
        // This changes the list given to the constructor, so the caller's list changes too, and no
        // change notification is sent. If the adapter's own list is passed as data, clear empties
        // it first and only the hint remains.
        this.data.clear();
        this.data.add(newFirstItem);
        this.data.addAll(data);
    }
}
