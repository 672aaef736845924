/*
 * Holds typed references to the six views of the dialog_agreement layout and creates them through
 * the data-binding library rather than separate findViewById calls. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout. Every bind overload ends in the base-class
 * bind with the same layout, so both paths give the same fields. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(); the deprecated ones take an explicit
 * component.
 */
package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvitor.cn.R;

/**
 * Abstract, so callers get instances only from the inflate and bind factories, which return the
 * concrete binding the library builds for this layout.
 */
public abstract class DialogAgreementBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvTitle;

  /**
   * The first three arguments go unchanged to ViewDataBinding, and the views are stored exactly as
   * given, so a subclass must pass them in this parameter order.
   */
  protected DialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llContent, TextView tvAgree, TextView tvAgreement, TextView tvContent,
      TextView tvRefuse, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.tvAgree = tvAgree;
    this.tvAgreement = tvAgreement;
    this.tvContent = tvContent;
    this.tvRefuse = tvRefuse;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument does the cast; inflateInternal hands root and attachToRoot to the inflater
    // unchanged.
    return ViewDataBinding.<DialogAgreementBinding>inflateInternal(inflater, R.layout.dialog_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the tree on its own, so the caller must attach getRoot() to
    // a parent itself.
    return ViewDataBinding.<DialogAgreementBinding>inflateInternal(inflater, R.layout.dialog_agreement, null, false, component);
  }

  public static DialogAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base-class bind returning the binding created for dialog_agreement.
    return (DialogAgreementBinding)bind(component, view, R.layout.dialog_agreement);
  }
}
