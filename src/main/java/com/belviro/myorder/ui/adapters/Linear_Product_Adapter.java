/*
 * Shows products as RecyclerView rows, read from one of two shared lists in Common chosen at
 * construction. Each bind fills title, price, image, quantity and the discount and special badges,
 * and wires clicks. Image and title store the product in Common.currentProduct and open the
 * product screen. Plus and minus change the shown quantity and report it through the
 * ProductClickHolder. The adapter keeps the list object itself, so changes to that list show once
 * the adapter is notified.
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
import com.belviro.myorder.interfaces.ProductClickHolder;
import com.belviro.myorder.models.Product;
import com.belviro.myorder.utils.Common;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class Linear_Product_Adapter extends RecyclerView.Adapter<Linear_Product_Adapter.ViewHolder> {

    private Context context;
    private List<Product> products ;
    private final boolean isFromSearch;
    /**
     * Receives quantity changes from plus and minus; it must be set through setProductClickHolder
     * before either button is tapped, since both call it without a null check.
     */
    private ProductClickHolder productClickHolder;

    public void setProductClickHolder(ProductClickHolder productClickHolder) {
        this.productClickHolder = productClickHolder;
    }

    public Linear_Product_Adapter(Context context, boolean isFromSearch) {
        this.context = context;
        // False reads the product list, true the search list. The list object present at this
        // moment is kept, so a later assignment of a new list to that Common field is not seen
        // here.
        products = !isFromSearch ? Common.currentProductList : Common.currentSearchProductList;
        this.isFromSearch = isFromSearch;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_linear_product, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row's views are recycled. Every view set here gets a value on each bind, the badge
        // colors too: grey for non-offers, the layout's for offers.
        Product product = products.get(position);
        // A discount of 0 counts as no discount.
        if (product.getDiscount().intValue() == 0) {
            // withoutDiscount on the next line replaces this text with 0%.
            holder.tvDiscount.setText("20" + "%");
            withoutDiscount(holder);
        } else {
            holder.tvDiscount.setText(product.getDiscount() + "%");
            withDiscount(holder);
        }

        holder.tvMain.setText("   " + product.getTitle());
        // When isShowProduct is true, the price is cut to an int, formatted by
        // Common.doubleToStringNoDecimal and followed by the currency word. Otherwise a fixed word
        // takes the amount's place and a single space ends the text.
        holder.tvPrice.setText("قیمت: " + (product.isShowProduct() ? ("   " + Common.doubleToStringNoDecimal(product.getPrice().intValue())) : "توافقی") + (product.isShowProduct() ? " ریال" : " "));

        // Image and title taps behave the same: the product goes into Common.currentProduct, then
        // navigation moves to frgProduct. The cast needs context to be an Activity that hosts
        // nav_host_fragment.
        holder.imgMain.setOnClickListener(v -> {
            Common.currentProduct = product;
            Navigation.findNavController((Activity) context, R.id.nav_host_fragment)
                    .navigate(R.id.frgProduct);
        });
        holder.tvMain.setOnClickListener(v -> {
            Common.currentProduct = product;
            Navigation.findNavController((Activity) context, R.id.nav_host_fragment)
                    .navigate(R.id.frgProduct);
        });

        // Picasso cancels any earlier request for the same ImageView, so a recycled row does not
        // later receive the previous product's picture.
        Picasso.get().load(product.getImageURL()).into(holder.imgMain);

        // A product with no cart entry shows 0. Plus and minus read this text back as the current
        // quantity, so it must stay a plain integer.
        holder.tvQty.setText(product.getCart() != null ? String.valueOf(product.getCart().getQty()) : "0");

        // Minus works only for products in inventory and stops at 0. With 3 shown, the listener
        // receives 2 and the text becomes 2; with 0 shown, nothing happens.
        holder.btnMinus.setOnClickListener(view -> {
            if (product.isInventory()) {
                int qty = Integer.valueOf(holder.tvQty.getText().toString().trim());
                if (qty > 0) {
                    // The listener is told before the text changes, and position is the value
                    // captured at bind time.
                    productClickHolder.onProductClicked(false, product, --qty, position);
                    holder.tvQty.setText(String.valueOf(qty));
                }
            } else
                Toasty.normal(context, "محصول موجود نیست").show();
        });
        // Plus has no upper limit here: with 3 shown the listener receives 4, then the text shows
        // 4. Products not in inventory get a toast instead.
        holder.btnPlus.setOnClickListener(view -> {
            if (product.isInventory()) {
                int qty = Integer.valueOf(holder.tvQty.getText().toString().trim());
                productClickHolder.onProductClicked(true, product, ++qty, position);
                holder.tvQty.setText(String.valueOf(qty));
            } else
                Toasty.normal(context, "محصول موجود نیست").show();
        });

        // Non-offer products get the grey special badge; offer products only have the three labels
        // set to the normal text color.
        if (!product.isOffer())
            isBestSeller(holder);
        else {
            holder.tvSpc1.setTextColor(context.getResources().getColor(R.color.textColor));
            holder.tvSpc2.setTextColor(context.getResources().getColor(R.color.textColor));
            holder.tvSpc3.setTextColor(context.getResources().getColor(R.color.textColor));
        }
    }

    /**
     * Greys the special badge background and its three labels.
     */
    private void isBestSeller(ViewHolder holder) {
        holder.bkgSpc.setBackground(context.getResources().getDrawable(R.drawable.bkg_str_half_curve_gray));
        holder.tvSpc1.setTextColor(context.getResources().getColor(R.color.textColorLight));
        holder.tvSpc2.setTextColor(context.getResources().getColor(R.color.textColorLight));
        holder.tvSpc3.setTextColor(context.getResources().getColor(R.color.textColorLight));
    }

    /**
     * Greys the discount badge background, its percent text and the label beside it, and resets
     * the percent text to 0%.
     */
    private void withoutDiscount(ViewHolder holder) {
        holder.bkgDis.setBackground(context.getResources().getDrawable(R.drawable.bkg_str_half_curve_gray));
        holder.tvDiscount.setTextColor(context.getResources().getColor(R.color.textColorLight));
        holder.tvDiscount.setText("0%");
        holder.tvOf.setTextColor(context.getResources().getColor(R.color.textColorLight));
    }

    /**
     * Dark badge with primary super-dark text for discounted products; the caller has already set
     * the percent text.
     */
    private void withDiscount(ViewHolder holder) {
        holder.bkgDis.setBackground(context.getResources().getDrawable(R.drawable.bkg_str_half_curve_dark));
        holder.tvDiscount.setTextColor(context.getResources().getColor(R.color.colorPrimarySuperDark));
        holder.tvOf.setTextColor(context.getResources().getColor(R.color.colorPrimarySuperDark));
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size on each call, so the count follows that list once the
        // adapter is notified.
        return products.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemLinearProduct_tvQty)
        TextView tvQty;
        @BindView(R.id.itemLinearProduct_bkgDis)
        LinearLayout bkgDis;
        @BindView(R.id.itemLinearProduct_tvDis)
        TextView tvDiscount;
        @BindView(R.id.itemLinearProduct_tvOff)
        TextView tvOf;
        @BindView(R.id.itemLinearProduct_bkgSpc)
        LinearLayout bkgSpc;
        @BindView(R.id.itemLinearProduct_tvSpc1)
        TextView tvSpc1;
        @BindView(R.id.itemLinearProduct_tvSpc2)
        TextView tvSpc2;
        @BindView(R.id.itemLinearProduct_tvSpc3)
        TextView tvSpc3;
        @BindView(R.id.itemLinearProduct_tvMain)
        TextView tvMain;
        @BindView(R.id.itemLinearProduct_tvPrice)
        TextView tvPrice;
        @BindView(R.id.itemLinearProduct_tvDescription)
        TextView tvInfo;
        @BindView(R.id.itemLinearProduct_imgProduct)
        ImageView imgMain;
        @BindView(R.id.itemLinearProduct_btnPlus)
        ImageView btnPlus;
        @BindView(R.id.itemLinearProduct_btnMinus)
        ImageView btnMinus;

        public ViewHolder(@NonNull View view) {
            super(view);
            // ButterKnife.bind finds the binding class by this class's name plus _ViewBinding and
            // runs its constructor to fill the annotated fields.
            ButterKnife.bind(this, view);
        }
    }
}
