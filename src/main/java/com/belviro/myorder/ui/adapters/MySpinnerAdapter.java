/*
 * Spinner adapter for basket statuses whose drop-down rows show each status's title in a custom
 * item layout. The closed spinner view still comes from ArrayAdapter's getView with the resource
 * passed in, which shows the item's toString.
 */
package com.belviro.myorder.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviro.myorder.R;
import com.belviro.myorder.models.BasketStatus;

import java.util.List;

public class MySpinnerAdapter extends ArrayAdapter<BasketStatus> {

    public MySpinnerAdapter(@NonNull Context context, int resource, @NonNull List<BasketStatus> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused as it is; only its text changes below.
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_basket_status, parent, false);

        BasketStatus bs = getItem(position);
        // The item layout must contain a TextView with id spinner_text, or tv is null.
        TextView tv = convertView.findViewById(R.id.spinner_text);
        tv.setText(bs.getTitle());

        return convertView;
    }
}
