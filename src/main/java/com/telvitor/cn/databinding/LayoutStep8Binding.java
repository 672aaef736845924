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

/**
 * Abstract binding for layout_step_8. Instances come from the inflate and bind factories below,
 * and every one of them resolves R.layout.layout_step_8.
 */
public abstract class LayoutStep8Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  protected LayoutStep8Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
  }

  @NonNull
  public static LayoutStep8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component. Passing any other component requires the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutStep8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStep8Binding>inflateInternal(inflater, R.layout.layout_step_8, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStep8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutStep8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_* attributes from the XML have no parent to apply to. The
    // caller must supply layout params when adding the root to a container.
    return ViewDataBinding.<LayoutStep8Binding>inflateInternal(inflater, R.layout.layout_step_8, null, false, component);
  }

  @NonNull
  public static LayoutStep8Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static LayoutStep8Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_step_8. A view from another
    // layout cannot yield this type.
    return (LayoutStep8Binding)bind(component, view, R.layout.layout_step_8);
  }
}
