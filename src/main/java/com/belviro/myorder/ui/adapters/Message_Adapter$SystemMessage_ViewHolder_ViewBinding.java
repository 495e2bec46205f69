/*
 * Fills the six view fields of a system message row from its layout by resource id, and unbind
 * sets them back to null. Each lookup throws an exception naming the field if its id is missing or
 * of another type. A second unbind call throws because the target is already cleared.
 */
package com.belviro.myorder.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Message_Adapter$SystemMessage_ViewHolder_ViewBinding implements Unbinder {
  private Message_Adapter.SystemMessage_ViewHolder target;

  public Message_Adapter$SystemMessage_ViewHolder_ViewBinding(
      Message_Adapter.SystemMessage_ViewHolder target, View source) {
    this.target = target;

    target.tvUserBody = Utils.findRequiredViewAsType(source, R.id.itemSystemMessage_tvBody, "field 'tvUserBody'", TextView.class);
    // The attachment preview is looked up as a CircleImageView, so the layout must declare that
    // class for this id.
    target.imgSysetemUploaded = Utils.findRequiredViewAsType(source, R.id.itemSystemMessage_imgUploaded, "field 'imgSysetemUploaded'", CircleImageView.class);
    target.layUploaded = Utils.findRequiredViewAsType(source, R.id.itemSystemMessage_layUploaded, "field 'layUploaded'", LinearLayout.class);
    target.tvUploaded = Utils.findRequiredViewAsType(source, R.id.itemSystemMessage_tvUploaded, "field 'tvUploaded'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.itemSystemMessage_tvCreatedAT, "field 'tvCreatedAt'", TextView.class);
    target.tvSender = Utils.findRequiredViewAsType(source, R.id.itemSystemMessage_tvSender, "field 'tvSender'", TextView.class);
  }

  @Override
  public void unbind() {
    Message_Adapter.SystemMessage_ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call fails the null check above.
    this.target = null;

    target.tvUserBody = null;
    target.imgSysetemUploaded = null;
    target.layUploaded = null;
    target.tvUploaded = null;
    target.tvCreatedAt = null;
    target.tvSender = null;
  }
}
