/*
 * View binding for the dialog_real_name layout. It holds the RelativeLayout root and eight child
 * views: two EditTexts, an ImageView, a LinearLayout and four TextViews. inflate inflates the
 * layout unattached, adds it to the parent if asked, and then calls bind on the inflated root.
 * bind looks up each id under the root in a fixed order. It builds the binding only when all eight
 * are found, and otherwise throws with the resource name of the first one missing.
 */
package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvitor.cn.R;

public final class DialogRealNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtId;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llChangeVoice;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * checked are non-null.
   */
  private DialogRealNameBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtId,
      @NonNull EditText edtName, @NonNull ImageView ivClose, @NonNull LinearLayout llChangeVoice,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtId = edtId;
    this.edtName = edtName;
    this.ivClose = ivClose;
    this.llChangeVoice = llChangeVoice;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no layout parameters from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, even when attaching, so that inflate returns the layout root
    // rather than the parent. bind is then handed the RelativeLayout root and not the container.
    View root = inflater.inflate(R.layout.dialog_real_name, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealNameBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so when a break leaves the block, id still names the view
    // that was not found.
    missingId: {
      id = R.id.edt_id;
      // findChildViewById searches the views below rootView for the id, and a null result means
      // that id is absent.
      EditText edtId = ViewBindings.findChildViewById(rootView, id);
      if (edtId == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_change_voice;
      LinearLayout llChangeVoice = ViewBindings.findChildViewById(rootView, id);
      if (llChangeVoice == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogRealNameBinding((RelativeLayout) rootView, edtId, edtName, ivClose,
          llChangeVoice, tvId, tvName, tvTip, tvTitle);
    }
    // Turns the numeric id into its resource name, so the message says, for example, that tv_tip
    // is missing rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
