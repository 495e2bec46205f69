/*
 * Shows social links as a RecyclerView of logos. Glide loads each row's logo, and a tap sends an
 * ACTION_VIEW intent for the item's URL. The constructor's list supplies the rows and their count,
 * and the context is used to inflate rows, load images and start the link's activity.
 */
package com.belviro.myorder.ui.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belviro.myorder.R;
import com.belviro.myorder.models.Social;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class Social_Adapter extends RecyclerView.Adapter<Social_Adapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemSocial_imgSocial)
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Also used to start the link's activity and to show the error toast.
     */
    private Context context;
    private List<Social> socials;

    public Social_Adapter(Context context, List<Social> socialList) {
        this.context = context;
        this.socials = socialList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_social, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Social currentSocial = socials.get(position);
        // into() replaces any earlier Glide load on the same view, so a reused row does not end up
        // showing a previous item's logo.
        Glide.with(context)
                .load(currentSocial.getLogo())
                .into(holder.imageView);
        // The lambda captures currentSocial, so the tap opens the link of the item bound at that
        // time. When nothing can view the URI, a toast says so.
        holder.imageView.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Uri.parse does not validate the text; a URL that no app can handle ends in the catch
            // below.
            intent.setData(Uri.parse(currentSocial.getUrl()));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toasty.error(context, "برنامه ای برای باز کردن این پیوند یافت نشد.").show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return socials.size();
    }

}
