/*
 * Shows orders as RecyclerView rows with the creation date and time, the tracking code, a
 * seven-step status strip and three buttons. onBindViewHolder fills a row, and orderStateInit sets
 * the order button's enabled state, colour and text from the basket status. The details and rate
 * buttons put the tapped order in Common.currentOrder before navigating, so those screens read it
 * from there. The order button instead calls the MyClickHolder given to setMyClickHolder, passing
 * the row position.
 */
package com.belviro.myorder.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyClickHolder;
import com.belviro.myorder.models.Order;
import com.belviro.myorder.utils.Common;
import com.belviro.myorder.utils.PersianCalendar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Order_Adapter extends RecyclerView.Adapter<Order_Adapter.ViewHolder> {

    /**
     * ButterKnife.bind in the constructor fills the annotated fields, so the row views are ready
     * as soon as the holder exists.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemOrder_tvDate)
        TextView tvDate;
        @BindView(R.id.itemOrder_tvTime)
        TextView tvTime;
        @BindView(R.id.itemOrder_tvOrderNumber)
        TextView tvOrderNumber;
        @BindView(R.id.itemOrder_btnDetail)
        TextView btnDetails;
        @BindView(R.id.itemOrder_btnSetRate)
        TextView btnSetRate;
        @BindView(R.id.itemOrder_btnSetOrder)
        TextView btnSetOrder;
        @BindViews({R.id.itemOrder_imgSts1,
                R.id.itemOrder_imgSts2,
                R.id.itemOrder_imgSts3,
                R.id.itemOrder_imgSts4,
                R.id.itemOrder_imgSts5,
                R.id.itemOrder_imgSts6,
                R.id.itemOrder_imgSts7})
        List<ImageView> imageViews;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This is the caller's own list; getOrders returns it and getItemCount reads its size, so
     * changes show once the adapter is notified.
     */
    private List<Order> orders;
    /**
     * Must be set through setMyClickHolder before any order button is tapped, because the click
     * handler calls it directly.
     */
    private MyClickHolder myClickHolder;
    /**
     * Inflates rows and reads resources; the detail and rate buttons also cast it to Activity to
     * find the NavController.
     */
    private Context context;
    private SimpleDateFormat simpleDateFormat;

    public void setMyClickHolder(MyClickHolder myClickHolder) {
        this.myClickHolder = myClickHolder;
    }

    public Order_Adapter(Context context, List<Order> orderList) {
        this.context = context;
        this.orders = orderList;
        // Pattern "HH" gives hours 0–23, so a time just after midnight shows as 00:05.
        simpleDateFormat = new SimpleDateFormat("HH:mm");
    }

    public List<Order> getOrders() {
        return orders;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Order currentOrder = orders.get(position);
        String persianDate = PersianCalendar.getPersianDate(new Date(currentOrder.getCreated() * 1000L));// *1000 چون میلی ثانیه است نه ثانیه
        // Only the date from its third character on is shown; substring would throw on a string
        // shorter than two characters.
        holder.tvDate.setText(persianDate.substring(2));
        holder.tvOrderNumber.setText("سفارش شماره: " + currentOrder.getTrackingCode());
        // Each bind replaces the listener, so a tap acts on the order the row currently shows.
        holder.btnDetails.setOnClickListener(v -> {
            Common.currentOrder = currentOrder;
            // The cast throws ClassCastException if context is not an Activity; the lookup finds
            // the nav host inside that activity.
            NavController navController = Navigation.findNavController((Activity) context, R.id.nav_host_fragment);
            navController.navigate(R.id.frgOrderDetail);
        });
        holder.btnSetRate.setOnClickListener(v -> {
            Common.currentOrder = currentOrder;
            NavController navController = Navigation.findNavController((Activity) context, R.id.nav_host_fragment);
            navController.navigate(R.id.frgRateOrder);
        });
        holder.tvTime.setText(simpleDateFormat.format(new Date(currentOrder.getCreated() * 1000L)));// *1000 چون میلی ثانیه است نه ثانیه

        // Rating is enabled only for status 7 orders not yet rated. For example, status 7 with
        // isRate true gives a disabled button in the fixed hex colour.
        holder.btnSetRate.setEnabled(currentOrder.getBasketStatus() == 7 && !currentOrder.isRate);
        holder.btnSetRate.setTextColor(currentOrder.getBasketStatus() == 7 && !currentOrder.isRate ? context.getResources().getColor(R.color.colorPrimarySuperDark) : Color.parseColor("#bfbfbf"));

        // Every step first gets the layout's grey look, since a recycled row may show another
        // order's steps. Status 8 leaves it so. Otherwise steps 1..status get the dark background
        // and "img_statusN_colored"; status 3, for example, colours the first three images.
        // getIdentifier returns 0 when no such drawable exists.
        Stream.of(holder.imageViews).forEach(value -> {
            value.setBackground(context.getResources().getDrawable(R.drawable.bkg_str_half_curve_gray));
            value.setImageDrawable(null);
        });
        if (currentOrder.getBasketStatus() != 8) {
            Stream.of(holder.imageViews).forEachIndexed((index, value) -> {
                if (index + 1 <= currentOrder.getBasketStatus()) {
                    value.setBackground(context.getResources().getDrawable(R.drawable.bkg_order_dark));
                    value.setImageResource(context.getResources().getIdentifier("img_status" + (index + 1) + "_colored", "drawable", context.getPackageName()));
                }
            });
        }
        orderStateInit(holder, currentOrder);
        // The listener receives the position captured at this bind, which is an index into orders.
        holder.btnSetOrder.setOnClickListener(v -> myClickHolder.onClick(v, position));
    }

    /**
     * Only status 3 enables the order button and gives it the dark colour. For statuses 6 and 7
     * the text is the delivery details, falling back to the status title when they are null; every
     * other status shows the title.
     */
    private void orderStateInit(ViewHolder holder, Order currentOrder) {
        holder.btnSetOrder.setEnabled(currentOrder.getBasketStatus() == 3);
        holder.btnSetOrder.setTextColor(currentOrder.getBasketStatus() == 3 ? context.getResources().getColor(R.color.colorPrimarySuperDark) : Color.parseColor("#bfbfbf"));
        if (currentOrder.getBasketStatus() == 7 || currentOrder.getBasketStatus() == 6) {
            holder.btnSetOrder.setText(currentOrder.getDeliveryDetails() == null ? currentOrder.getBasketStatusTitle() : currentOrder.getDeliveryDetails());
        } else {
            holder.btnSetOrder.setText(currentOrder.getBasketStatusTitle());
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }


}
