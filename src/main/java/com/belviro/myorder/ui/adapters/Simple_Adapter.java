/*
 * Lists SimpleObject items as RecyclerView rows inflated from item_simple_obj, with the
 * ViewHolder's views bound by ButterKnife. onBindViewHolder sets the row text from the item at
 * that position, and the row count is the list size.
 */
package com.belviro.myorder.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviro.myorder.R;
import com.belviro.myorder.models.SimpleObject;

import java.util.List;

public class Simple_Adapter extends RecyclerView.Adapter<Simple_Adapter.ViewHolder> {
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemSimpleObject_imgMain)
        ImageView imageView;
        @BindView(R.id.itemSimpleObject_tvMain)
        TextView tvMain;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private Context context;
    /**
     * Held by reference and read by both getItemCount and onBindViewHolder, so it must not be
     * null.
     */
    private List<SimpleObject> simpleObjects;

    public Simple_Adapter(Context context, List<SimpleObject> simpleObjectList) {
        this.context = context;
        this.simpleObjects = simpleObjectList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent supplies
        // the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_simple_obj, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item is read again on each bind, so a reused row shows the current item's text.
        holder.tvMain.setText(simpleObjects.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return simpleObjects.size();
    }

}
