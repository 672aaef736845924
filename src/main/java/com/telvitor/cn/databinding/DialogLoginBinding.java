/*
 * Typed access to the views of the dialog_login layout through the data binding library. Each of
 * the fifteen view fields is final and is set once by the protected constructor, which a generated
 * subclass calls with views it has already located. The inflate overloads without a component
 * fetch DataBindingUtil's default component and pass it to the deprecated overloads. Those
 * overloads call ViewDataBinding.inflateInternal with R.layout.dialog_login. bind wraps a view
 * that is already inflated, and the library decides which concrete subclass comes back.
 */
package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvitor.cn.R;

public abstract class DialogLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final LinearLayout llHw;

  @NonNull
  public final LinearLayout llPhoneLogin;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView txtPrivacy;

  /**
   * The view arguments must stay in the same order as this parameter list. Several of them share a
   * type (three ImageViews, six LinearLayouts, three TextViews), so swapping two of them would
   * still compile but would bind the wrong views.
   */
  protected DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, EditText etCode, EditText etPhone, ImageView ivBack, ImageView ivLogo,
      ImageView ivText, LinearLayout layoutCheck, LinearLayout layoutLogin, LinearLayout llHw,
      LinearLayout llPhoneLogin, LinearLayout llQq, LinearLayout llWechat, TextView tvCode,
      TextView tvLogin, TextView txtPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivText = ivText;
    this.layoutCheck = layoutCheck;
    this.layoutLogin = layoutLogin;
    this.llHw = llHw;
    this.llPhoneLogin = llPhoneLogin;
    this.llQq = llQq;
    this.llWechat = llWechat;
    this.tvCode = tvCode;
    this.tvLogin = tvLogin;
    this.txtPrivacy = txtPrivacy;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component so that callers do not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so the root decides both layout parameters and
    // attachment.
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated view is not attached to anything, and the caller
    // must add it to a parent later.
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, null, false, component);
  }

  public static DialogLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being inflated from dialog_login, because the layout id passed
    // here selects the binding class.
    return (DialogLoginBinding)bind(component, view, R.layout.dialog_login);
  }
}
