/*
 * Gives typed access to nine views of the dialog_custom_change layout through view binding. These
 * include an EditText, several LinearLayouts and two BubbleSeekBar widgets from an outside
 * library. inflate builds the tree and passes it to bind, which checks every ID in a fixed order
 * and returns an immutable instance only when all are present. Otherwise it throws a
 * NullPointerException that names the first missing ID. getRoot returns the RelativeLayout at the
 * top of the layout.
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

import com.xw.repo.BubbleSeekBar;
import com.telvitor.cn.R;

/**
 * Final and built only through bind, so every field is non-null and never reassigned after
 * construction.
 */
public final class DialogCustomChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llHigh;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llTry;

  @NonNull
  public final BubbleSeekBar sb1;

  @NonNull
  public final BubbleSeekBar sb2;

  @NonNull
  public final TextView tvTitle;

  private DialogCustomChangeBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtName,
      @NonNull ImageView ivClose, @NonNull LinearLayout llHigh, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llSpeed, @NonNull LinearLayout llTry, @NonNull BubbleSeekBar sb1,
      @NonNull BubbleSeekBar sb2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.ivClose = ivClose;
    this.llHigh = llHigh;
    this.llSave = llSave;
    this.llSpeed = llSpeed;
    this.llTry = llTry;
    this.sb1 = sb1;
    this.sb2 = sb2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the view the parent's layout params
    // while returning the inflated view itself, which bind needs.
    View root = inflater.inflate(R.layout.dialog_custom_change, parent, false);
    // The manual add needs parent to be non-null whenever attachToParent is true; otherwise
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomChangeBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run from edt_name down to tv_title, and the first null breaks out with id unchanged.
    // For example, if both ll_save and sb_2 are absent, the error names ll_save because it is
    // checked first.
    missingId: {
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

      id = R.id.ll_high;
      LinearLayout llHigh = ViewBindings.findChildViewById(rootView, id);
      if (llHigh == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.ll_try;
      LinearLayout llTry = ViewBindings.findChildViewById(rootView, id);
      if (llTry == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is taken as a BubbleSeekBar by assignment. A
      // view with this ID of another class fails with ClassCastException, not the missing-view
      // error.
      id = R.id.sb_1;
      BubbleSeekBar sb1 = ViewBindings.findChildViewById(rootView, id);
      if (sb1 == null) {
        break missingId;
      }

      id = R.id.sb_2;
      BubbleSeekBar sb2 = ViewBindings.findChildViewById(rootView, id);
      if (sb2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; the order of arguments here must match the constructor's
      // parameters.
      return new DialogCustomChangeBinding((RelativeLayout) rootView, edtName, ivClose, llHigh,
          llSave, llSpeed, llTry, sb1, sb2, tvTitle);
    }
    // The exception message carries the full resource name, such as "package:id/ll_save", rather
    // than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
