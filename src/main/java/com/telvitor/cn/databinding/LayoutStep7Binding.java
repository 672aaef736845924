/*
 * Exposes only the root LinearLayout of the step-seven layout. Static factories inflate
 * R.layout.layout_step_7 or bind an already inflated view. The overloads without a component hand
 * DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind.
 */
package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvitor.cn.R;

public abstract class LayoutStep7Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  /**
   * Stores the root view and forwards the count of observed fields to the base class.
   */
  protected LayoutStep7Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
  }

  @NonNull
  public static LayoutStep7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStep7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false, root only shapes the layout params.
    return ViewDataBinding.<LayoutStep7Binding>inflateInternal(inflater, R.layout.layout_step_7, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStep7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStep7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false produce a detached tree.
    return ViewDataBinding.<LayoutStep7Binding>inflateInternal(inflater, R.layout.layout_step_7, null, false, component);
  }

  @NonNull
  public static LayoutStep7Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStep7Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a layout_step_7 tree.
    return (LayoutStep7Binding) bind(component, view, R.layout.layout_step_7);
  }
}
