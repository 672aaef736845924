/*
 * Gives typed access to six views of the dialog_local_audio layout through view binding, including
 * a RecyclerView and three LinearLayouts. inflate builds the tree under an optional parent and
 * passes it to bind. bind finds each view by ID in order and either returns an immutable binding
 * around the RelativeLayout root or throws a NullPointerException naming the first missing ID.
 * Callers get every field set or no binding at all.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvitor.cn.R;

public final class DialogLocalAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llChangeVoice;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final TextView tvTitle;

  private DialogLocalAudioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llChangeVoice, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView rvAudio, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llChangeVoice = llChangeVoice;
    this.llLoading = llLoading;
    this.llNoData = llNoData;
    this.rvAudio = rvAudio;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocalAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocalAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the inflated view rather than the parent,
    // while the parent still sets its layout params. The explicit addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_local_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocalAudioBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup that returns null breaks out with id set to the ID just tried, skipping the
    // constructor and reaching the throw.
    missingId: {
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

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      // The result is taken as a RecyclerView by assignment, so a view with this ID of another
      // class throws ClassCastException rather than the missing-view error.
      id = R.id.rv_audio;
      RecyclerView rvAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvAudio == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast must match the layout root, and the argument order must follow the
      // constructor's parameters.
      return new DialogLocalAudioBinding((RelativeLayout) rootView, ivClose, llChangeVoice,
          llLoading, llNoData, rvAudio, tvTitle);
    }
    // getResourceName gives the full name of the failing ID, e.g. ending in id/ll_no_data when
    // that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
