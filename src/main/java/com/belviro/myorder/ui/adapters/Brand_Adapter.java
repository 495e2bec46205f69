/*
 * Shows the brands in Common.brandList as tappable labels and marks the selected ones with the
 * primary colour and a selected background. Taps are only forwarded, with the row position, to the
 * MyClickHolder given through setMyClickHolder. The selection flags are read from the Brand
 * objects on each bind, so the adapter must be notified after they change for the look to follow.
 */
package com.belviro.myorder.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyClickHolder;
import com.belviro.myorder.models.Brand;
import com.belviro.myorder.utils.Common;

import java.util.List;

public class Brand_Adapter extends RecyclerView.Adapter<Brand_Adapter.ViewHolder> {

    private Context context;
    private List<Brand> brands;
    MyClickHolder myClickHolder;

    public void setMyClickHolder(MyClickHolder myClickHolder) {
        this.myClickHolder = myClickHolder;
    }

    public Brand_Adapter(Context context) {
        this.context = context;
        // Shares the list object Common.brandList holds at construction; a list assigned there
        // later is not picked up.
        brands = Common.brandList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_brand, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvBrand.setText(new StringBuilder("   ").append(this.brands.get(position).getTitle()));

        // Text colour and background are both set from isSelected on each bind, so a recycled row
        // cannot keep the other state. For example, a selected brand gets colorPrimary text on the
        // selected drawable, and an unselected one gets white text on the plain drawable.
        holder.tvBrand.setTextColor(this.brands.get(position).isSelected() ?
                context.getResources().getColor(R.color.colorPrimary) : Color.WHITE);

        if (brands.get(position).isSelected())
            holder.tvBrand.setBackground(context.getResources().getDrawable(R.drawable.bkg_str_half_curve_white_selected));
        else
            holder.tvBrand.setBackground(context.getResources().getDrawable(R.drawable.bkg_str_half_curve_white));

        Log.i("SASDADSA", "onBindViewHolder: " + brands.get(position).isSelected());

        holder.layMain.setOnClickListener(view -> {
            myClickHolder.onClick(view,position);
        });
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemBrand_tvBrand)
        TextView tvBrand;
        @BindView(R.id.itemBrand_layMain)
        LinearLayout layMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
