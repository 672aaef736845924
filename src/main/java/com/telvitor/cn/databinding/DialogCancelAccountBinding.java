/*
 * Holds typed references to the four views of the dialog_cancel_account layout using the
 * data-binding library. The inflate overloads reach ViewDataBinding.inflateInternal and the bind
 * overloads reach the base-class bind, both with this layout. The component-less overloads fill in
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvitor.cn.R;

/**
 * Abstract; usable instances come only from the static factories below.
 */
public abstract class DialogCancelAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtContent;

  /**
   * The binding component, root and local field count pass straight to ViewDataBinding; the four
   * views are kept in the given order.
   */
  protected DialogCancelAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBottom, TextView txtCancel, TextView txtConfirm, TextView txtContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottom = layoutBottom;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtContent = txtContent;
  }

  @NonNull
  public static DialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal passes root and attachToRoot to the inflater, so attaching follows the
    // caller's flag.
    return ViewDataBinding.<DialogCancelAccountBinding>inflateInternal(inflater, R.layout.dialog_cancel_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned tree is detached and the caller adds getRoot()
    // where needed.
    return ViewDataBinding.<DialogCancelAccountBinding>inflateInternal(inflater, R.layout.dialog_cancel_account, null, false, component);
  }

  public static DialogCancelAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCancelAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind producing the binding registered for dialog_cancel_account.
    return (DialogCancelAccountBinding)bind(component, view, R.layout.dialog_cancel_account);
  }
}
