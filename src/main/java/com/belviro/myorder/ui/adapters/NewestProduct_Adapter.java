/*
 * Shows a list of products as rows of the newest-product layout in a RecyclerView. The adapter
 * holds the context and the list it was given, and each bind reads one product to set the discount
 * badge, image, title and price text. It then recolours the spec area by whether the product is an
 * offer. Tapping the image or the title stores the product in Common.currentProduct and navigates
 * to the product screen. Text colours greyed in one branch are set back in the other, because rows
 * are reused for other positions.
 */
package com.belviro.myorder.ui.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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

public class NewestProduct_Adapter extends RecyclerView.Adapter<NewestProduct_Adapter.ViewHolder> {

    /**
     * Used for inflating and for reading colours and drawables, and cast to Activity to find the
     * nav controller, so it must be an Activity for taps to work.
     */
    private Context context;
    /**
     * The list reference is kept as given, and getItemCount reads its size on each call.
     */
    private List<Product> products;

    public NewestProduct_Adapter(Context context, List<Product> Products) {
        this.context = context;
        this.products = Products;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, since RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_newest, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Product product = products.get(position);

        // config ui
        if (product.getDiscount() == 0){
            // getDiscount() is unboxed in the comparison, so it must not be null. A zero discount
            // greys the badge and shows "0%". Any other value gets a percent sign, so 15 shows as
            // "15%", and the layout's text colour back in case the row was recycled from a grey one.
            withoutDiscount(holder);
        } else {
            holder.tvDiscount.setText(new StringBuilder(product.getDiscount().toString()).append("%"));
            holder.tvDiscount.setTextColor(context.getResources().getColor(R.color.textColor));
            holder.tvOf.setTextColor(context.getResources().getColor(R.color.textColor));
        }

        // Picasso loads the image from the product's URL into the row's image view asynchronously.
        Picasso.get().load(product.getImageURL()).into(holder.imgProduct);
        // The leading spaces pad the title inside its view.
        holder.tvProdactName.setText(new StringBuilder("  ").append(product.getTitle()));
        // When isShowProduct is true, the price is cut to an int, formatted by
        // doubleToStringNoDecimal and given a fixed suffix; otherwise a fixed text replaces the
        // number and a single space replaces the suffix. getPrice must not be null on the first
        // path.
        holder.tvPrice.setText(new StringBuilder("   ").append("قیمت: ").append(product.isShowProduct()?Common.doubleToStringNoDecimal(product.getPrice().intValue()):"توافقی").append(product.isShowProduct()?" ریال":" "));

        // The product is captured per bind, so a reused row's listener is replaced with one for
        // its new item. navigate passes no arguments, so the selected product travels only through
        // Common.currentProduct, which is set first.
        holder.imgProduct.setOnClickListener(v -> {
            Common.currentProduct = product;
            Navigation.findNavController((Activity) this.context, R.id.nav_host_fragment).navigate(R.id.frgProduct);
        });

        // Same action as the image tap, so both views open the same product.
        holder.tvProdactName.setOnClickListener(v -> {
            Common.currentProduct = product;
            Navigation.findNavController((Activity) this.context, R.id.nav_host_fragment).navigate(R.id.frgProduct);
        });

        // Only items that are not offers are recoloured grey. Offer items get the colours from
        // the layout back, since a recycled row may have been grey.
        if (!product.isOffer()) notIsOffer(holder);
        else {
            holder.tvSpc1.setTextColor(context.getResources().getColor(R.color.textColor));
            holder.tvSpc2.setTextColor(context.getResources().getColor(R.color.textColor));
            holder.tvSpc3.setTextColor(context.getResources().getColor(R.color.textColor));
        }
    }

    //region UI
    private void notIsOffer(ViewHolder holder) {
        // Uses the same grey background drawable as the zero-discount badge.
        holder.bkgSpc.setBackground(context.getResources().getDrawable(R.drawable.bkg_str_half_curve_gray));
        holder.tvSpc1.setTextColor(context.getResources().getColor(R.color.textColorLight));
        holder.tvSpc2.setTextColor(context.getResources().getColor(R.color.textColorLight));
        holder.tvSpc3.setTextColor(context.getResources().getColor(R.color.textColorLight));
    }

    private void withoutDiscount(ViewHolder holder) {
        holder.bkgDis.setBackground(context.getResources().getDrawable(R.drawable.bkg_str_half_curve_gray));
        holder.tvDiscount.setTextColor(context.getResources().getColor(R.color.textColorLight));
        holder.tvDiscount.setText("0%");
        holder.tvOf    .setTextColor(context.getResources().getColor(R.color.textColorLight));
    }
    //endregion

    @Override
    public int getItemCount() {
        // Reads the current size of the shared list, so the adapter must be notified after that
        // list changes.
        return products.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemProductNewest_tvProductName)
        TextView tvProdactName;

        @BindView(R.id.itemProductNewest_tvDis)
        TextView tvDiscount;

        @BindView(R.id.itemProductNewest_tvOff)
        TextView tvOf;

        @BindView(R.id.itemProductNewest_tvPrice)
        TextView tvPrice;

        @BindView(R.id.itemProductNewest_bkgDis)
        LinearLayout bkgDis;

        @BindView(R.id.itemProductNewest_imgProduct)
        ImageView imgProduct;

        @BindView(R.id.itemProductNewest_bkgSpc)
        LinearLayout bkgSpc;

        @BindView(R.id.itemProductNewest_tvSpc1)
        TextView tvSpc1;

        @BindView(R.id.itemProductNewest_tvSpc2)
        TextView tvSpc2;

        @BindView(R.id.itemProductNewest_tvSpc3)
        TextView tvSpc3;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the annotated fields from itemView; all ten ids must exist in the row layout
            // or binding fails.
            ButterKnife.bind(this, itemView);
        }
    }

}
