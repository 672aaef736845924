/*
 * Exposes three ImageViews and the root LinearLayout of the step-three layout as final fields set
 * once by the constructor. Static factories either inflate R.layout.layout_step_3 or bind a view
 * already inflated from it. Each overload without a component supplies DataBindingUtil's default
 * component and delegates, so all paths end in ViewDataBinding.inflateInternal or bind.
 */
package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvitor.cn.R;

public abstract class LayoutStep3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * The subclass passes the views in this order; swapping iv1, iv2 and iv3 there would silently
   * swap the fields.
   */
  protected LayoutStep3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv1,
      ImageView iv2,
      ImageView iv3,
      LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.llRoot = llRoot;
  }

  @NonNull
  public static LayoutStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only shapes the layout
    // params.
    return ViewDataBinding.<LayoutStep3Binding>inflateInternal(inflater, R.layout.layout_step_3, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached tree whose root layout params are not resolved
    // against a parent.
    return ViewDataBinding.<LayoutStep3Binding>inflateInternal(inflater, R.layout.layout_step_3, null, false, component);
  }

  @NonNull
  public static LayoutStep3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStep3Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_step_3 tree for this cast to hold.
    return (LayoutStep3Binding) bind(component, view, R.layout.layout_step_3);
  }
}
