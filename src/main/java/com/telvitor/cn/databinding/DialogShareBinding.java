/*
 * View binding for the dialog_share layout. It holds the RelativeLayout root, two androidx
 * CardViews, an ImageView, a nested RelativeLayout and three TextViews. inflate inflates the
 * layout without attaching, adds the root to the parent only on request, then passes it to bind.
 * bind looks up seven ids in a fixed order and builds the binding only if all are present.
 * Otherwise it throws a NullPointerException naming the first absent id, so fields are never null
 * on a returned instance.
 */
package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvitor.cn.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNoMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance is built by bind after all seven lookups have succeeded. cv1 and
   * cv2 share a type, so swapping them here would compile but bind the wrong cards.
   */
  private DialogShareBinding(@NonNull RelativeLayout rootView, @NonNull CardView cv1,
      @NonNull CardView cv2, @NonNull ImageView ivClose, @NonNull RelativeLayout rlTip,
      @NonNull TextView tvConfirm, @NonNull TextView tvNoMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.ivClose = ivClose;
    this.rlTip = rlTip;
    this.tvConfirm = tvConfirm;
    this.tvNoMore = tvNoMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must attach it, for example as a dialog's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is used even when attaching, so inflate returns the layout root that bind expects
    // rather than the container.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in the order listed, and each one stores its id first. If rl_tip is missing, the
    // block exits on the fourth lookup with id equal to R.id.rl_tip, and the three ids after it
    // are not checked.
    missingId: {
      id = R.id.cv_1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv_2;
      CardView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      // rl_tip is a RelativeLayout found below the root, separate from the root view itself.
      RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a RelativeLayout, and getRoot returns
      // it with that type.
      return new DialogShareBinding((RelativeLayout) rootView, cv1, cv2, ivClose, rlTip, tvConfirm,
          tvNoMore, tvTitle);
    }
    // Resolves the id to its resource name so that the message identifies the missing view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
