/*
 * Shows a supplied product list as cards with an image, name, price, a discount badge and an offer
 * badge, and opens the product screen when the image or name is tapped. onBindViewHolder restyles
 * both badges on each bind, through withoutDiscount and notIsOffer or the matching else branches,
 * because RecyclerView reuses holders. A tap stores the product in Common.currentProduct before
 * navigating. The context given to the constructor must be an Activity that hosts
 * R.id.nav_host_fragment, or the cast in the listeners fails.
 */
package com.belviro.myorder.ui.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.belviro.myorder.R;
import com.belviro.myorder.models.Product;
import com.belviro.myorder.utils.Common;

import java.util.List;

public class BestSellerProduct_Adapter extends RecyclerView.Adapter<BestSellerProduct_Adapter.ViewHolder> {

    private Context context;
    private List<Product> products;

    /**
     * The list is kept by reference; after changing it, the owner must notify the adapter for the
     * rows to follow.
     */
    public BestSellerProduct_Adapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Product p = products.get(position);
        // A discount of 0 counts as none and shows "0%". A recycled holder may still carry
        // withoutDiscount's light colours, so a discount gets the layout's text colour back.
        if (p.getDiscount().intValue() == 0)
            withoutDiscount(holder);
        else {
            // The discount's toString gets a percent sign, e.g. an integer 15 becomes "15%".
            holder.tvDiscount.setText(new StringBuilder(p.getDiscount().toString()).append("%"));
            holder.tvDiscount.setTextColor(context.getResources().getColor(R.color.textColor));
            holder.tvOf.setTextColor(context.getResources().getColor(R.color.textColor));
        }

        // Picasso loads the URL asynchronously into the view; binding a recycled holder again
        // replaces the earlier request for that ImageView.
        Picasso.get().load(p.getImageURL()).into(holder.imgProduct);

        // Two leading spaces pad the name. The price line below shows one of two forms. When
        // isShowProduct is true, it shows the label, the price cut by intValue, and a suffix
        // (12500.75 becomes 12500 before formatting). When it is false, it shows the label and a
        // fixed text with no number.
        holder.tvProdactName.setText(new StringBuilder("  ").append(p.getTitle()));
        // The price is shown without its fractional part
        holder.tvPrice.setText(new StringBuilder("   ").append("قیمت: ").append(p.isShowProduct() ? Common.doubleToStringNoDecimal(p.getPrice().intValue()) : "توافقی").append(p.isShowProduct() ? " ریال" : " "));

        // The image and the name both open the product screen. Common.currentProduct is set first
        // so it already holds this product when navigation starts.
        holder.imgProduct.setOnClickListener(view -> {
            Common.currentProduct = p;
            Navigation.findNavController((Activity) context, R.id.nav_host_fragment)
                    .navigate(R.id.frgProduct);
        });

        holder.tvProdactName.setOnClickListener(view -> {
            Common.currentProduct = p;
            Navigation.findNavController((Activity) context, R.id.nav_host_fragment)
                    .navigate(R.id.frgProduct);
        });

        // Products that are not offers get the gray look on the bkgSpc badge and its three texts;
        // offers get the layout's text colour back on a recycled holder.
        if (!p.isOffer())
            notIsOffer(holder);
        else {
            holder.tvSpc1.setTextColor(context.getResources().getColor(R.color.textColor));
            holder.tvSpc2.setTextColor(context.getResources().getColor(R.color.textColor));
            holder.tvSpc3.setTextColor(context.getResources().getColor(R.color.textColor));
        }

        // Logs every bind with the title and offer flag under the PRODUCT tag.
        Log.i("PRODUCT", "onBindViewHolder: pro name= " + p.getTitle() + " isOffer " + p.isOffer());
    }

    /**
     * Greys the offer badge: the background becomes the grey half-curve drawable and all three
     * texts take the light text colour.
     */
    private void notIsOffer(@NonNull ViewHolder holder) {
        holder.bkgSpc.setBackground(context.getResources().getDrawable(R.drawable.bkg_str_half_curve_gray));
        holder.tvSpc1.setTextColor(context.getResources().getColor(R.color.textColorLight));
        holder.tvSpc2.setTextColor(context.getResources().getColor(R.color.textColorLight));
        holder.tvSpc3.setTextColor(context.getResources().getColor(R.color.textColorLight));
    }

    /**
     * Shows the no-discount look: a grey badge background, light colours for the percentage and
     * its neighbouring text, and the fixed text "0%" in place of a number.
     */
    private void withoutDiscount(@NonNull ViewHolder holder) {
        holder.bkgDis.setBackground(context.getResources().getDrawable(R.drawable.bkg_str_half_curve_gray));
        holder.tvDiscount.setTextColor(context.getResources().getColor(R.color.textColorLight));
        holder.tvDiscount.setText("0%");
        holder.tvOf.setTextColor(context.getResources().getColor(R.color.textColorLight));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemProduct_imgProduct)
        ImageView imgProduct;
        @BindView(R.id.itemProduct_tvPrice)
        TextView tvPrice;
        @BindView(R.id.itemProduct_tvProductName)
        TextView tvProdactName;
        @BindView(R.id.itemProduct_bkgDis)
        LinearLayout bkgDis;
        @BindView(R.id.itemProduct_tvDis)
        TextView tvDiscount;
        @BindView(R.id.itemProduct_tvOff)
        TextView tvOf;
        @BindView(R.id.itemProduct_bkgSpc)
        LinearLayout bkgSpc;
        @BindView(R.id.itemProduct_tvSpc1)
        TextView tvSpc1;
        @BindView(R.id.itemProduct_tvSpc2)
        TextView tvSpc2;
        @BindView(R.id.itemProduct_tvSpc3)
        TextView tvSpc3;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
