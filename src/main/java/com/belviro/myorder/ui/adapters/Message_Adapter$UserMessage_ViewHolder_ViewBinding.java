/*
 * Fills the seven view fields of a user message row from its layout by resource id, including the
 * send-progress animation and the user's avatar; unbind sets them back to null. A missing id or
 * wrong widget type makes the lookup throw with the quoted field name. unbind works once only: the
 * second call finds the target already cleared and throws.
 */
package com.belviro.myorder.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.belviro.myorder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Message_Adapter$UserMessage_ViewHolder_ViewBinding implements Unbinder {
  private Message_Adapter.UserMessage_ViewHolder target;

  public Message_Adapter$UserMessage_ViewHolder_ViewBinding(
      Message_Adapter.UserMessage_ViewHolder target, View source) {
    this.target = target;

    target.tvUserBody = Utils.findRequiredViewAsType(source, R.id.itemUserMessage_tvBody, "field 'tvUserBody'", TextView.class);
    target.layUpload = Utils.findRequiredViewAsType(source, R.id.itemUserMessage_layUploaded, "field 'layUpload'", LinearLayout.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.itemUserMessage_tvUploaded, "field 'tvUpload'", TextView.class);
    target.imgUserUploaded = Utils.findRequiredViewAsType(source, R.id.itemUserMessage_imgUploaded, "field 'imgUserUploaded'", CircleImageView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.itemUserMessage_tvCreatedAT, "field 'tvCreatedAt'", TextView.class);
    // The progress view must be a LottieAnimationView in the layout, or this lookup throws.
    target.progress = Utils.findRequiredViewAsType(source, R.id.itemUserMessage_progress, "field 'progress'", LottieAnimationView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.itemUserMessage_imgUser, "field 'imgUser'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    Message_Adapter.UserMessage_ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above rejects any later call.
    this.target = null;

    target.tvUserBody = null;
    target.layUpload = null;
    target.tvUpload = null;
    target.imgUserUploaded = null;
    target.tvCreatedAt = null;
    target.progress = null;
    target.imgUser = null;
  }
}
