/*
 * Holds typed references to the nine views with ids in activity_vip_limit, one ImageView and eight
 * TextViews, and offers static factories for them: inflate builds the layout through
 * inflateInternal, and bind wraps an already inflated tree. Overloads lacking a component argument
 * pass DataBindingUtil.getDefaultComponent() to their deprecated Object-typed forms. The protected
 * constructor just stores the views a subclass supplies.
 */
package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_vip_limit (the limited offer screen: countdown, animated price, original price and open button).
 */
public abstract class ActivityVipLimitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * price and tvPrice are distinct TextViews, filled from slots 5 and 6 of the mapped views.
   */
  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceBottom;

  @NonNull
  public final TextView tvRightOpen;

  @NonNull
  public final TextView tvSec;

  @NonNull
  public final TextView tvXy;

  /**
   * The order here is alphabetical by field, so ActivityVipLimitBindingImpl passes bindings[5] as
   * price ahead of bindings[2] as tvHour.
   */
  protected ActivityVipLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView price, TextView tvHour, TextView tvMin, TextView tvPrice,
      TextView tvPriceBottom, TextView tvRightOpen, TextView tvSec, TextView tvXy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.price = price;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvPrice = tvPrice;
    this.tvPriceBottom = tvPriceBottom;
    this.tvRightOpen = tvRightOpen;
    this.tvSec = tvSec;
    this.tvXy = tvXy;
  }

  @NonNull
  public static ActivityVipLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload; attachToRoot true adds the new view to root, while
    // false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipLimitBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.activity_vip_limit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVipLimitBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.activity_vip_limit, null, false, component);
  }

  public static ActivityVipLimitBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating; the view has to come from activity_vip_limit
    // for the result to carry these fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipLimitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVipLimitBinding)bind(component, view, com.telvitor.cn.R.layout.activity_vip_limit);
  }
}
