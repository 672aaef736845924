/*
 * Data-binding type for the activity_guide_vip layout. It exposes nine views: a checkbox with its
 * container, a back image, a price block holding symbol and amount text, an auto-pay label, an
 * open button text, and a privacy text. The static inflate and bind overloads fill in the default
 * component where none is passed and reach ViewDataBinding with R.layout.activity_guide_vip.
 * ActivityGuideVipBindingImpl is the concrete subclass that looks up these views and passes them
 * in.
 */
package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvitor.cn.R;

public abstract class ActivityGuideVipBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final TextView tvAutoPay;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView txtPrivacy;

  /**
   * The parameter order is the order ActivityGuideVipBindingImpl casts its lookup slots into. If a
   * parameter is reordered, those casts must change with it, or views are silently swapped or a
   * ClassCastException is thrown.
   */
  protected ActivityGuideVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ImageView ivBack, LinearLayout layoutCheck, RelativeLayout rlPrice,
      TextView tvAutoPay, TextView tvOpen, TextView tvPrice, TextView tvSymbol,
      TextView txtPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.ivBack = ivBack;
    this.layoutCheck = layoutCheck;
    this.rlPrice = rlPrice;
    this.tvAutoPay = tvAutoPay;
    this.tvOpen = tvOpen;
    this.tvPrice = tvPrice;
    this.tvSymbol = tvSymbol;
    this.txtPrivacy = txtPrivacy;
  }

  @NonNull
  public static ActivityGuideVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the inflated layout is attached to root follows attachToRoot; root is also the
    // source of layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideVipBinding>inflateInternal(inflater, R.layout.activity_guide_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and not attached, so the caller places the returned
    // root.
    return ViewDataBinding.<ActivityGuideVipBinding>inflateInternal(inflater, R.layout.activity_guide_vip, null, false, component);
  }

  public static ActivityGuideVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be an activity_guide_vip root; the lookup uses that layout id before
    // casting to this type.
    return (ActivityGuideVipBinding)bind(component, view, R.layout.activity_guide_vip);
  }
}
