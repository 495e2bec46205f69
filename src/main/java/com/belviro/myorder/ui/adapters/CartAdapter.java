/*
 * Shows the cart entries from Common.cartList as rows with an image, title, price, optional HTML
 * details, quantity, and discount and offer badges. The plus and minus buttons do not change the
 * quantity themselves. They read the number shown in tvQty and pass the new value, the position
 * and the Cart to the CartClickHolder set through setCartClickHolder. Badges are restyled on every
 * bind so recycled rows lose the previous item's look.
 */
package com.belviro.myorder.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.belviro.myorder.R;
import com.belviro.myorder.database.cart.Cart;
import com.belviro.myorder.interfaces.CartClickHolder;
import com.belviro.myorder.utils.Common;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    private Context context;
    private List<Cart> carts;
    private CartClickHolder cartClickHolder;

    /**
     * Must be set before a plus or minus tap, as the listeners call it without a null check.
     */
    public void setCartClickHolder(CartClickHolder cartClickHolder) {
        this.cartClickHolder = cartClickHolder;
    }

    public CartAdapter(Context context) {
        this.context = context;
        // Holds the list object referenced by Common.cartList at construction. A later
        // reassignment of that field is not seen, while changes to the same list show after a
        // notify call.
        carts = Common.cartList;
    }

    @NonNull
    @Override
    public CartAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cart, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CartAdapter.ViewHolder holder, final int position) {
        Cart cart = carts.get(position);

        // A recycled row may carry withoutDiscount's grey badge, so a discount gets the layout's back.
        if (cart.getDiscount() == 0) withoutDiscount(holder);
        else {
            holder.tvDiscount.setText(new StringBuilder(String.valueOf(cart.getDiscount())).append("%"));
            holder.bkgDis.setBackground(context.getResources().getDrawable(R.drawable.bkg_str_half_curve_gray));
        }

        holder.tvMain.setText(new StringBuilder("  ").append(cart.getTitle()));

        // With isShowPrice true, the line is the label, three spaces, the price formatted by
        // Common.doubleToStringNoDecimal, and a suffix. Otherwise the label is followed by a fixed
        // text and a space, and no number is shown.
        holder.tvPrice.setText(new StringBuilder("قیمت: ").append(cart.isShowPrice() ? "   " + Common.doubleToStringNoDecimal(cart.getPrice()) : "توافقی").append(cart.isShowPrice() ? " ریال" : " "));

        // Html.fromHtml with a mode flag exists only from API 24, so older devices skip it. In
        // that case, or when the information is null or empty, tvInfo is not set and shows
        // whatever text it already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (cart.getInformation() != null && !cart.getInformation().isEmpty())
                holder.tvInfo.setText(Html.fromHtml(cart.getInformation()
                        , Html.FROM_HTML_MODE_COMPACT));
        }

        Picasso.get().load(cart.getImage()).into(holder.imgMain);
        // tvQty is the value the buttons below read, so it must hold a plain integer string.
        holder.tvQty.setText(String.valueOf(cart.getQty()));

        // A shown quantity of 3 sends 2, 0 sends 0, and a negative shown value sends nothing.
        holder.btnMinus.setOnClickListener(view -> {
            if (Integer.valueOf(holder.tvQty.getText().toString().trim()) > 0)
                cartClickHolder.onCartClicked(position, cart,
                        Integer.valueOf(holder.tvQty.getText().toString().trim()) - 1);
            else if (Integer.valueOf(holder.tvQty.getText().toString().trim()) == 0)
                cartClickHolder.onCartClicked(position, cart, 0);
        });

        // A shown quantity of 3 sends 4; no upper limit is checked here.
        holder.btnPlus.setOnClickListener(view -> cartClickHolder.onCartClicked(position, cart,
                Integer.valueOf(holder.tvQty.getText().toString().trim()) + 1));

        // Carts that are not offers get the gray badge and the normal text color; offers get the
        // layout's badge back on a recycled row.
        if (!cart.isOffer()) isBestSeller(holder);
        else holder.bkgSpc.setBackground(context.getResources().getDrawable(R.drawable.bkg_str_half_curve_gray));
    }

    /**
     * Uses the grey-filled variant of the half-curve drawable, not the plain grey one the offer
     * branch sets.
     */
    private void isBestSeller(@NonNull CartAdapter.ViewHolder holder) {
        holder.bkgSpc.setBackground(context.getResources().getDrawable(R.drawable.bkg_str_half_curve_gray_bkg_gray));
        holder.tvSpc1.setTextColor(context.getResources().getColor(R.color.textColor));
        holder.tvSpc2.setTextColor(context.getResources().getColor(R.color.textColor));
        holder.tvSpc3.setTextColor(context.getResources().getColor(R.color.textColor));
    }

    /**
     * Shows "0%" on the grey-filled badge with the normal text colour; onBindViewHolder calls it
     * whenever the discount equals 0.
     */
    private void withoutDiscount(@NonNull CartAdapter.ViewHolder holder) {
        holder.bkgDis.setBackground(context.getResources().getDrawable(R.drawable.bkg_str_half_curve_gray_bkg_gray));
        holder.tvDiscount.setTextColor(context.getResources().getColor(R.color.textColor));
        holder.tvDiscount.setText("0%");
        holder.tvOf.setTextColor(context.getResources().getColor(R.color.textColor));
    }

    @Override
    public int getItemCount() {
        return carts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemCart_tvQty)
        TextView tvQty;
        @BindView(R.id.itemCart_bkgDis)
        LinearLayout bkgDis;
        @BindView(R.id.itemCart_tvDis)
        TextView tvDiscount;
        @BindView(R.id.itemCart_tvOff)
        TextView tvOf;
        @BindView(R.id.itemCart_bkgSpc)
        LinearLayout bkgSpc;
        @BindView(R.id.itemCart_tvSpc1)
        TextView tvSpc1;
        @BindView(R.id.itemCart_tvSpc2)
        TextView tvSpc2;
        @BindView(R.id.itemCart_tvSpc3)
        TextView tvSpc3;
        @BindView(R.id.itemCart_tvMain)
        TextView tvMain;
        @BindView(R.id.itemCart_tvPrice)
        TextView tvPrice;
        @BindView(R.id.itemCart_tvInfo)
        TextView tvInfo;
        @BindView(R.id.itemCart_imgProduct)
        ImageView imgMain;
        @BindView(R.id.itemCart_btnPlus)
        ImageView btnPlus;
        @BindView(R.id.itemCart_btnMinus)
        ImageView btnMinus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
