/*
 * Shows the chat messages held in Common.userMessageList with two row kinds. getItemViewType
 * returns 1 for messages whose isApplicationUser flag is set and 0 otherwise, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder tells the holders apart by type and fills
 * them. Both kinds show an optional image or file attachment labelled by the last part of its URL,
 * plus the creation time. User rows add the current user's avatar and a progress animation while
 * unsent; system rows add the sender's name.
 */
package com.belviro.myorder.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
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

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.belviro.myorder.R;
import com.belviro.myorder.models.UserMessage;
import com.belviro.myorder.utils.Common;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Message_Adapter extends RecyclerView.Adapter {

    private Context context;
    private List<UserMessage> userMessages;
    String TAG = "CHATMANAGE";

    public Message_Adapter(Context context) {
        this.context = context;
        // The shared list itself is kept, so rows follow changes to it once the adapter is
        // notified.
        userMessages = Common.userMessageList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 1 is the user row type from getItemViewType; any other value gets the system layout.
        if (viewType == 1) {
            return new UserMessage_ViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_user_message, parent, false)
            );
        } else
            return new SystemMessage_ViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_system_message, parent, false)
            );
    }

    @SuppressLint({"ResourceType", "SimpleDateFormat"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserMessage userMessage = userMessages.get(position);

        String fullPath = userMessage.getFileUrl();
        // getFileUrl must not be null, even for text messages. split drops trailing empty parts,
        // so "a/b/" gives a and b, and the label is b. A URL made only of slashes gives zero
        // parts, so the label falls back to a single space.
        String[] pathLink = fullPath.split("/");
        Log.i(TAG, "onBindViewHolder: " + userMessage.isSent);
        if (holder instanceof UserMessage_ViewHolder) {
            UserMessage_ViewHolder tempHolder = (UserMessage_ViewHolder) holder;

            // The type match is exact and case-sensitive. Any other value counts as a plain text
            // message. A reused row may have been a text message, so the file layout is shown first.
            tempHolder.layUpload.setVisibility(View.VISIBLE);
            if (userMessage.getType().equals("Image")) {
                tempHolder.imgUserUploaded.setVisibility(View.VISIBLE);
                // Glide clears the earlier request on this view before loading, so a recycled row
                // shows only this message's picture.
                Glide.with(context).load(userMessage.getFileUrl()).into(tempHolder.imgUserUploaded);
                tempHolder.tvUpload.setText(pathLink.length > 0 ? pathLink[pathLink.length - 1] : " ");
            } else if (userMessage.getType().equals("File")) {
                tempHolder.tvUpload.setText(pathLink.length > 0 ? pathLink[pathLink.length - 1] : " ");
                // An image load started for a recycled row must not land over the file icon.
                Glide.with(context).clear(tempHolder.imgUserUploaded);
                tempHolder.imgUserUploaded.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file));
            } else {
                tempHolder.layUpload.setVisibility(View.GONE);
            }

            // Hands the file URL to whatever app handles ACTION_VIEW. If no app does,
            // startActivity throws ActivityNotFoundException. The listener is set even when the
            // attachment layout is hidden.
            tempHolder.imgUserUploaded.setOnClickListener(v -> {
                Intent in = new Intent(Intent.ACTION_VIEW);
                in.setData(Uri.parse(userMessage.getFileUrl()));
                context.startActivity(in);
            });


            // getCreated is taken as seconds; 1000L makes the multiplication long for the
            // millisecond Date constructor. The 12-hour pattern uses the default zone and locale,
            // so 3600 becomes 01:00 AM in UTC.
            tempHolder.tvCreatedAt.setText(new SimpleDateFormat("hh:mm a").format(new Date(userMessage.getCreated() * 1000L)).toString());

            // FROM_HTML_MODE_COMPACT needs API 24, so older devices use the one-argument fromHtml.
            // Either way, tags in the message render as formatting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                tempHolder.tvUserBody.setText(Html.fromHtml(userMessage.getMessage(), Html.FROM_HTML_MODE_COMPACT));
            else
                tempHolder.tvUserBody.setText(Html.fromHtml(userMessage.getMessage()));

            // Every user row shows the avatar of Common.currentUser, which must be set before
            // binding.
            Glide.with(context).load(Common.currentUser.getImageUrl()).into(tempHolder.imgUser);

            // The progress animation stays visible until the message is marked sent.
            tempHolder.progress.setVisibility(userMessage.isSent() ? View.GONE : View.VISIBLE);
        } else {
            SystemMessage_ViewHolder tempHolder = (SystemMessage_ViewHolder) holder;
            // Shown first so a reused row that was hidden for plain text shows its attachment
            // again; the final else hides it.
            tempHolder.layUploaded.setVisibility(View.VISIBLE);

            if (userMessage.getType().equals("Image")) {
                tempHolder.tvUploaded.setText(pathLink.length > 0 ? pathLink[pathLink.length - 1] : " ");
                Glide.with(context).load(userMessage.getFileUrl()).into(tempHolder.imgSysetemUploaded);
            } else if (userMessage.getType().equals("File")) {
                tempHolder.tvUploaded.setText(pathLink.length > 0 ? pathLink[pathLink.length - 1] : " ");
                Glide.with(context).clear(tempHolder.imgSysetemUploaded);
                tempHolder.imgSysetemUploaded.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file));
            } else {
                tempHolder.layUploaded.setVisibility(View.GONE);
            }

            tempHolder.imgSysetemUploaded.setOnClickListener(v -> {
                Intent in = new Intent(Intent.ACTION_VIEW);
                in.setData(Uri.parse(userMessage.getFileUrl()));
                context.startActivity(in);
            });


            tempHolder.tvCreatedAt.setText(new SimpleDateFormat("hh:mm a").format(new Date(userMessage.getCreated() * 1000L)).toString());
            // System bodies are set as plain text, unlike user bodies, which are parsed as HTML.
            tempHolder.tvUserBody.setText(userMessage.getMessage());
            tempHolder.tvSender.setText(userMessage.getUserFullName());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // True selects the user layout (1), false the system layout (0).
        return (userMessages.get(position).isApplicationUser) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return userMessages.size();
    }

    public class UserMessage_ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemUserMessage_tvBody)
        TextView tvUserBody;
        @BindView(R.id.itemUserMessage_layUploaded)
        LinearLayout layUpload;
        @BindView(R.id.itemUserMessage_tvUploaded)
        TextView tvUpload;
        @BindView(R.id.itemUserMessage_imgUploaded)
        CircleImageView imgUserUploaded;
        @BindView(R.id.itemUserMessage_tvCreatedAT)
        TextView tvCreatedAt;
        @BindView(R.id.itemUserMessage_progress)
        LottieAnimationView progress;
        @BindView(R.id.itemUserMessage_imgUser)
        CircleImageView imgUser;

        public UserMessage_ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs the UserMessage_ViewHolder binding class to fill the fields
            // above.
            ButterKnife.bind(this, itemView);
        }
    }

    public class SystemMessage_ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemSystemMessage_tvBody)
        TextView tvUserBody;
        @BindView(R.id.itemSystemMessage_imgUploaded)
        CircleImageView imgSysetemUploaded;
        @BindView(R.id.itemSystemMessage_layUploaded)
        LinearLayout layUploaded;
        @BindView(R.id.itemSystemMessage_tvUploaded)
        TextView tvUploaded;
        @BindView(R.id.itemSystemMessage_tvCreatedAT)
        TextView tvCreatedAt;
        @BindView(R.id.itemSystemMessage_tvSender)
        TextView tvSender;

        public SystemMessage_ViewHolder(View itemView) {
            super(itemView);
            // Same binding step, here through the SystemMessage_ViewHolder binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
