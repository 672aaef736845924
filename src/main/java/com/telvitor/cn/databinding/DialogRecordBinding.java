/*
 * View binding for the dialog_record layout. It holds the RelativeLayout root and sixteen child
 * views, among them a CircleProgressBar from the dinuscxj progress bar library. inflate always
 * inflates unattached and adds the root to the parent itself only when attachToParent is true,
 * then hands the root to bind. bind resolves the sixteen ids in a fixed order, from iv_close to
 * tv_title. It returns a binding only when every lookup succeeds, and otherwise throws with the
 * name of the first id that was not found. All fields are final and non-null once constructed, so
 * callers can use them without checks.
 */
package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.telvitor.cn.R;

public final class DialogRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final LinearLayout llChangeVoice;

  @NonNull
  public final LinearLayout llCompleteBtn;

  @NonNull
  public final LinearLayout llListen;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llRedo;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlComplete;

  @NonNull
  public final RelativeLayout rlStop;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvStopTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all sixteen views already checked. The types
   * group as three ImageViews, five LinearLayouts, one CircleProgressBar, two RelativeLayouts and
   * five TextViews. Two views of the same type passed in swapped positions would still compile.
   */
  private DialogRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRecord, @NonNull ImageView ivStop, @NonNull LinearLayout llChangeVoice,
      @NonNull LinearLayout llCompleteBtn, @NonNull LinearLayout llListen,
      @NonNull LinearLayout llRecord, @NonNull LinearLayout llRedo,
      @NonNull CircleProgressBar progressBar, @NonNull RelativeLayout rlComplete,
      @NonNull RelativeLayout rlStop, @NonNull TextView tvComplete, @NonNull TextView tvConfirm,
      @NonNull TextView tvStopTip, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRecord = ivRecord;
    this.ivStop = ivStop;
    this.llChangeVoice = llChangeVoice;
    this.llCompleteBtn = llCompleteBtn;
    this.llListen = llListen;
    this.llRecord = llRecord;
    this.llRedo = llRedo;
    this.progressBar = progressBar;
    this.rlComplete = rlComplete;
    this.rlStop = rlStop;
    this.tvComplete = tvComplete;
    this.tvConfirm = tvConfirm;
    this.tvStopTip = tvStopTip;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is not in any container, so the caller must attach it, for example as a
    // dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root even when parent is given. If true
    // were passed, inflate would return parent, and bind would then try to cast the container to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_record, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup. If, say, ll_listen is absent, the block exits
    // after the sixth lookup with id still set to R.id.ll_listen, and the later ids are never
    // checked.
    missingId: {
      id = R.id.iv_close;
      // Lookups reach views at any depth under rootView, not only direct children.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.ll_change_voice;
      LinearLayout llChangeVoice = ViewBindings.findChildViewById(rootView, id);
      if (llChangeVoice == null) {
        break missingId;
      }

      id = R.id.ll_complete_btn;
      LinearLayout llCompleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteBtn == null) {
        break missingId;
      }

      id = R.id.ll_listen;
      LinearLayout llListen = ViewBindings.findChildViewById(rootView, id);
      if (llListen == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_redo;
      LinearLayout llRedo = ViewBindings.findChildViewById(rootView, id);
      if (llRedo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The element type is inferred from the variable. If the view with this id is not a
      // CircleProgressBar, the assignment fails with ClassCastException instead of returning null.
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_complete;
      // rl_complete and rl_stop are RelativeLayouts inside the root. They are separate from the
      // root itself, which is the view passed in.
      RelativeLayout rlComplete = ViewBindings.findChildViewById(rootView, id);
      if (rlComplete == null) {
        break missingId;
      }

      id = R.id.rl_stop;
      RelativeLayout rlStop = ViewBindings.findChildViewById(rootView, id);
      if (rlStop == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_stop_tip;
      TextView tvStopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top-level view to be a RelativeLayout, which
      // getRoot then returns.
      return new DialogRecordBinding((RelativeLayout) rootView, ivClose, ivRecord, ivStop,
          llChangeVoice, llCompleteBtn, llListen, llRecord, llRedo, progressBar, rlComplete, rlStop,
          tvComplete, tvConfirm, tvStopTip, tvTime, tvTitle);
    }
    // getResourceName gives the full resource name for the id, so the exception points at the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with a descriptive message, so a layout that is missing a view never
    // yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
