/*
 * Shows SimpleObject items as RecyclerView rows made of an image and a text, inflated from
 * item_product_detail. The ViewHolder binds its views through ButterKnife, onBindViewHolder copies
 * the item's drawable and text into them, and the row count is the list size.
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

public class ProductDetail_Adapter extends RecyclerView.Adapter<ProductDetail_Adapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemProductDetail_imgMain)
        ImageView imgMain;
        @BindView(R.id.itemProductDetail_tvQty)
        TextView tvMain;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private Context context;
    /**
     * The caller's list is held by reference, so changes to it appear only after the adapter is
     * notified.
     */
    private List<SimpleObject> simpleObjects;

    public ProductDetail_Adapter(Context context, List<SimpleObject> simpleObjectList) {
        this.context = context;
        this.simpleObjects = simpleObjectList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both setters run on every bind, so a reused row never keeps the previous item's image or
        // text.
        holder.imgMain.setImageDrawable(simpleObjects.get(position).getImage());
        holder.tvMain.setText(simpleObjects.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return simpleObjects.size();
    }

}
