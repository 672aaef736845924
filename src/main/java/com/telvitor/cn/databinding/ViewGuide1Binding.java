package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvitor.cn.R;

/**
 * Abstract binding for view_guide_1 that exposes only tvNext. Every factory below is tied to
 * R.layout.view_guide_1.
 */
public abstract class ViewGuide1Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvNext;

  protected ViewGuide1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNext = tvNext;
  }

  @NonNull
  public static ViewGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers never need to pass one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGuide1Binding>inflateInternal(inflater, R.layout.view_guide_1, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached. The root's layout_* attributes are therefore not
    // applied until the caller places it in a container.
    return ViewDataBinding.<ViewGuide1Binding>inflateInternal(inflater, R.layout.view_guide_1, null, false, component);
  }

  @NonNull
  public static ViewGuide1Binding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ViewGuide1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from view_guide_1; a view from another layout cannot
    // produce this type.
    return (ViewGuide1Binding)bind(component, view, R.layout.view_guide_1);
  }
}
