/*
 * Shows the shared address list as rows, each with a title, body text, and edit and delete
 * buttons. The list comes from Common.currentAddressList when the adapter is built. Every tap on a
 * row or its buttons goes, with the row's position, to the MyClickHolder set through
 * setMyClickHolder, so that holder decides what each tap means.
 */
package com.belviro.myorder.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyClickHolder;
import com.belviro.myorder.models.Address;
import com.belviro.myorder.utils.Common;

import java.util.List;

public class Address_Adapter extends RecyclerView.Adapter<Address_Adapter.ViewHolder> {

    private Context context;
    private List<Address> addresses;
    private MyClickHolder myClickHolder;

    /**
     * Must be called before any row is tapped, since the listeners call the holder without a null
     * check.
     */
    public void setMyClickHolder(MyClickHolder myClickHolder) {
        this.myClickHolder = myClickHolder;
    }

    public Address_Adapter(Context context) {
        this.context = context;
        // Keeps the list object that Common.currentAddressList refers to now. Changes to that
        // object appear after a notify call, but a list assigned to Common later is not seen.
        addresses = Common.currentAddressList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Address address = addresses.get(position);
        // Even positions get the top-curve background and odd ones the bottom-curve one, e.g. rows
        // 0 and 2 top and row 1 bottom. Both branches set it, so a recycled row never keeps its
        // old background.
        if (position % 2 == 0)
            holder.layMain.setBackground(context.getResources().getDrawable(R.drawable.bkg_white_top_curve));
        else
            holder.layMain.setBackground(context.getResources().getDrawable(R.drawable.bkg_white_bottom_curve));

        // A subject of "Home" shows as "Home :".
        holder.tvTitle.setText(new StringBuilder(address.getSubject()).append(" :"));
        holder.tvBody.setText(address.getAddress());

        // All three listeners send the same position, so the receiver tells them apart by the
        // clicked view.
        holder.btnDelete.setOnClickListener(view -> {
            myClickHolder.onClick(view, position);
        });

        holder.layMain.setOnClickListener(view -> {
            myClickHolder.onClick(view, position);
        });

        holder.btnEdit.setOnClickListener(view -> {
            myClickHolder.onClick(view, position);
        });
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemAddress_layMain)
        RelativeLayout layMain;
        @BindView(R.id.itemAddress_tvTitle)
        TextView tvTitle;
        @BindView(R.id.itemAddress_tvBody)
        TextView tvBody;
        @BindView(R.id.itemAddress_btnDelete)
        ImageView btnDelete;
        @BindView(R.id.itemAddress_btnEdit)
        ImageView btnEdit;
        
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
