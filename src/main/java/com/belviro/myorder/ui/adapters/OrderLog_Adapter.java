/*
 * Shows a list of order-log entries, one row each with time, date, description and basket status.
 * Each bind turns the entry's creation value, taken as seconds, into a Date that feeds both the
 * time cell and the date cell. The list is kept as given, and getItemCount reads its size.
 */
package com.belviro.myorder.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviro.myorder.R;
import com.belviro.myorder.models.OrderLog;
import com.belviro.myorder.utils.PersianCalendar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderLog_Adapter extends RecyclerView.Adapter<OrderLog_Adapter.ViewHolder> {

    private Context context;
    private List<OrderLog> orderLogs;


    public OrderLog_Adapter(Context context, List<OrderLog> orderLogs) {
        this.context = context;
        this.orderLogs = orderLogs;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_log, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderLog orderLog = orderLogs.get(position);

        // "HH" is a 24-hour clock, so 14:05 shows "14:05" and 02:05 "02:05". The default time zone
        // applies.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        // getCreated is treated as seconds: it is cut to an int and multiplied by 1000L, so
        // 1600000000 becomes 1600000000000 ms. The long literal keeps the multiplication from
        // overflowing int.
        holder.tvTime.setText(simpleDateFormat.format(new Date(orderLog.getCreated().intValue() * 1000L)));
        // The date string from PersianCalendar loses its first two characters, so it must be at
        // least two characters long or substring throws.
        holder.tvDate.setText(PersianCalendar.getPersianDate(new Date(orderLog.getCreated().intValue() * 1000L)).substring(2));
        holder.tvBody.setText(orderLog.getDescription());

        holder.tvBasketSts.setText(orderLog.getBasketStatus());

    }

    @Override
    public int getItemCount() {
        return orderLogs.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemOrderLog_tvDate)
        TextView tvDate;

        @BindView(R.id.itemOrderLog_tvTime)
        TextView tvTime;

        @BindView(R.id.itemOrderLog_tvBody)
        TextView tvBody;

        @BindView(R.id.itemOrderLog_tvBasketStatus)
        TextView tvBasketSts;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
