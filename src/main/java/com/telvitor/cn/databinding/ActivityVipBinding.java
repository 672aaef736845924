/*
 * Holds typed references to the seventeen views with ids in activity_vip and offers static
 * factories for them: inflate creates the layout through inflateInternal, and bind wraps a view
 * tree already inflated from it. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated Object-typed twin. The protected
 * constructor only stores what a subclass passes, so which view lands in which field is fixed by
 * ActivityVipBindingImpl.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for activity_vip (the membership screen: user info, product list, pay channels, open button and agreement).
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  /**
   * checkboxAli and checkboxWechat are two independent CheckBox views, not a RadioGroup; this
   * binding does nothing to keep at most one of them checked.
   */
  @NonNull
  public final CheckBox checkboxAli;

  @NonNull
  public final CheckBox checkboxWechat;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final RelativeLayout layoutPayAli;

  @NonNull
  public final RelativeLayout layoutPayWechat;

  @NonNull
  public final LinearLayout llHw;

  @NonNull
  public final LinearLayout llPay;

  /**
   * Lists whatever its owner's adapter supplies; no adapter is set by this binding.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout rlNoVip;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvVipInfo;

  @NonNull
  public final TextView txtPrivacy;

  /**
   * Parameters follow alphabetical field order, not slot order: the first, checkbox, is slot 15 of
   * the mapped views, while ivBack, fourth here, is slot 1.
   */
  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, CheckBox checkboxAli, CheckBox checkboxWechat, ImageView ivBack,
      ImageView ivHead, ImageView ivService, LinearLayout layoutCheck, RelativeLayout layoutPayAli,
      RelativeLayout layoutPayWechat, LinearLayout llHw, LinearLayout llPay,
      RecyclerView recycleView, RelativeLayout rlNoVip, TextView tvOpen, TextView tvRead,
      TextView tvVipInfo, TextView txtPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.checkboxAli = checkboxAli;
    this.checkboxWechat = checkboxWechat;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivService = ivService;
    this.layoutCheck = layoutCheck;
    this.layoutPayAli = layoutPayAli;
    this.layoutPayWechat = layoutPayWechat;
    this.llHw = llHw;
    this.llPay = llPay;
    this.recycleView = recycleView;
    this.rlNoVip = rlNoVip;
    this.tvOpen = tvOpen;
    this.tvRead = tvRead;
    this.tvVipInfo = tvVipInfo;
    this.txtPrivacy = txtPrivacy;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the created view to root as a child; false uses root only to build
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.activity_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attaching, so the caller has to add binding.getRoot() to
    // a window or container itself.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.activity_vip, null, false, component);
  }

  public static ActivityVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the cast narrows its
    // ViewDataBinding result.
    return (ActivityVipBinding)bind(component, view, com.telvitor.cn.R.layout.activity_vip);
  }
}
