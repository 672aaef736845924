/*
 * Exposes the step-four layout's GIF view and root LinearLayout as final fields. Static factories
 * inflate R.layout.layout_step_4 or bind an already inflated view. The overloads without a
 * component add DataBindingUtil's default component and delegate to the deprecated ones, which
 * call ViewDataBinding.inflateInternal or bind.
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

import pl.droidsonroids.gif.GifImageView;

public abstract class LayoutStep4Binding extends ViewDataBinding {
  @NonNull
  public final GifImageView iv1;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Stores the views the subclass found; _localFieldCount is the number of observable fields it
   * watches.
   */
  protected LayoutStep4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView iv1, LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.llRoot = llRoot;
  }

  @NonNull
  public static LayoutStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only sized by its layout
    // params.
    return ViewDataBinding.<LayoutStep4Binding>inflateInternal(inflater, R.layout.layout_step_4, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned tree is not attached to anything.
    return ViewDataBinding.<LayoutStep4Binding>inflateInternal(inflater, R.layout.layout_step_4, null, false, component);
  }

  @NonNull
  public static LayoutStep4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStep4Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a layout_step_4 tree.
    return (LayoutStep4Binding) bind(component, view, R.layout.layout_step_4);
  }
}
