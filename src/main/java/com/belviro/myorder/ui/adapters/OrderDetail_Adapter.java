/*
 * Shows the items of the order held in Common.currentOrderDetail as rows of seven text cells. The
 * item list is read from that shared order once, in the constructor, so Common.currentOrderDetail
 * must be set first. The basket status is read on every bind and decides whether prices show as
 * numbers and whether the last cell is enabled. Tapping the barcode cell turns the item into a
 * Product, stores it in Common.currentProduct and opens the product screen. Tapping the last cell
 * goes to the MyClickHolder set through setMyClickHolder.
 */
package com.belviro.myorder.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyClickHolder;
import com.belviro.myorder.models.OrderDetailItem;
import com.belviro.myorder.models.Product;
import com.belviro.myorder.utils.Common;

import java.util.List;

public class OrderDetail_Adapter  extends RecyclerView.Adapter<OrderDetail_Adapter.ViewHolder> {

    private Context context;
    private List<OrderDetailItem> orderDetailItems;
    /**
     * Called with the tapped view and its bind position; it must be set before a last cell is
     * tapped, since the listener calls it with no null check.
     */
    private MyClickHolder myClickHolder;

    public void setMyClickHolder(MyClickHolder myClickHolder) {
        this.myClickHolder = myClickHolder;
    }

    public OrderDetail_Adapter(Context context) {
        this.context = context;
        // Keeps the list reference from the current order, so a later reassignment of
        // Common.currentOrderDetail does not change which list this adapter shows.
        this.orderDetailItems = Common.currentOrderDetail.getOrderDetailItems();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Cells are filled by index into textViews, 0 to 6; the first cell shows position + 1, so
        // the top row reads 1.
        OrderDetailItem orderDetailItem = orderDetailItems.get(position);

        // pos 1
        holder.textViews.get(0).setText(String.valueOf(position + 1));

        // pos 2
        if (orderDetailItem.getProductTitle().split(" ").length > 0)
            holder.textViews.get(1).setText(orderDetailItem.getProductBarcode());
        // The listener is set on every bind, whatever text the cell got.
        holder.textViews.get(1).setOnClickListener(v-> {
            // Builds a Product from this order line so that the product screen can be opened from
            // it.
            Common.currentProduct = Product.createFromOrderDetailItem(orderDetailItem);
            Navigation.findNavController((Activity) context, R.id.nav_host_fragment).navigate(R.id.frgProduct);
        });

        // pos 3
        holder.textViews.get(2).setText(String.valueOf(orderDetailItem.getCount()));

        // pos 4
        if (Common.currentOrderDetail.getBasketStatus() < 3){
            // Below status 3, the price is replaced by a fixed text when isShowPrice is false.
            // From status 3 on it always shows as a number, cut to an int before formatting.
            holder.textViews.get(3).setText(orderDetailItem.isShowPrice?Common.doubleToStringNoDecimal(orderDetailItem.getOriginalPrice().intValue()):"توافقی");
        } else {
            holder.textViews.get(3).setText(Common.doubleToStringNoDecimal(orderDetailItem.getOriginalPrice().intValue()));
        }

        // pos 5, left empty for a line without a discount, also on a recycled row
        if (orderDetailItem.getCurrentDiscount() != null)
            holder.textViews.get(4).setText(String.valueOf(orderDetailItem.getCurrentDiscount()));
        else
            holder.textViews.get(4).setText("");

        // pos 6
        if (Common.currentOrderDetail.getBasketStatus() >= 3){
            // Same status rule as the unit price with the branches swapped: status 3 and above
            // always shows the number.
            holder.textViews.get(5).setText(Common.doubleToStringNoDecimal(orderDetailItem.getTotalPrice().intValue()));
        } else {
            holder.textViews.get(5).setText(orderDetailItem.isShowPrice?Common.doubleToStringNoDecimal(orderDetailItem.getTotalPrice().intValue()):"توافقی");
        }

        // pos 7
        holder.textViews.get(6).setText("مذاکره");
        // The cell is highlighted and enabled only when the status is exactly 3 and the item is
        // not already in negotiation. For example, status 4, or status 3 with isNegotiation true,
        // gives the plain colour and a disabled cell.
        holder.textViews.get(6).setTextColor((Common.currentOrderDetail.getBasketStatus() == 3 && !orderDetailItem.isNegotiation) ? context.getResources().getColor(R.color.colorPrimarySuperDark) : context.getResources().getColor(R.color.textColor));
        holder.textViews.get(6).setEnabled((Common.currentOrderDetail.getBasketStatus() == 3 && !orderDetailItem.isNegotiation));
        // Passes the position captured at this bind, not a value looked up at tap time.
        holder.textViews.get(6).setOnClickListener(v-> myClickHolder.onClick(v, position));
    }


    @Override
    public int getItemCount() {
        return orderDetailItems.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindViews({
                R.id.itemOrderDetail_tvPos1,
                R.id.itemOrderDetail_tvPos2,
                R.id.itemOrderDetail_tvPos3,
                R.id.itemOrderDetail_tvPos4,
                R.id.itemOrderDetail_tvPos5,
                R.id.itemOrderDetail_tvPos6,
                R.id.itemOrderDetail_tvPos7
        })
        List<TextView> textViews;

        @BindView(R.id.itemOrderDetail_layForg)
        public LinearLayout layForg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
