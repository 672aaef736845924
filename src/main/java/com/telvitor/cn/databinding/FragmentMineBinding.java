/*
 * Holds the views of fragment_mine as public final fields and offers static ways to get a binding,
 * either by inflating a fresh view tree or by wrapping a view that already exists. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_mine, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on. FragmentMineBindingImpl is a
 * subclass that finds each view and passes it to the protected constructor.
 */
package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvitor.cn.R;

/**
 * Binding for fragment_mine, the mine tab: profile, membership card, the settings rows and the
 * account card shown when logged in.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvLogin;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlFloat;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final RelativeLayout rlSignout;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVipOpen;

  @NonNull
  public final TextView tvVipSubtext;

  @NonNull
  public final TextView tvVipText;

  /**
   * Stores each view as given, with no null check, and passes _localFieldCount on;
   * FragmentMineBindingImpl sends 0. The parameters are in field-name order, not in the order the
   * views sit in the layout, so a caller must line them up by name.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvLogin,
      ImageView ivHead,
      RelativeLayout rlAbout,
      RelativeLayout rlAgreement,
      RelativeLayout rlFeedback,
      RelativeLayout rlFloat,
      RelativeLayout rlLogout,
      RelativeLayout rlPrivacy,
      RelativeLayout rlService,
      RelativeLayout rlSignout,
      TextView tvId,
      TextView tvName,
      TextView tvVipOpen,
      TextView tvVipSubtext,
      TextView tvVipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLogin = cvLogin;
    this.ivHead = ivHead;
    this.rlAbout = rlAbout;
    this.rlAgreement = rlAgreement;
    this.rlFeedback = rlFeedback;
    this.rlFloat = rlFloat;
    this.rlLogout = rlLogout;
    this.rlPrivacy = rlPrivacy;
    this.rlService = rlService;
    this.rlSignout = rlSignout;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvVipOpen = tvVipOpen;
    this.tvVipSubtext = tvVipSubtext;
    this.tvVipText = tvVipText;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the view is not added to it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data binding path, so the result is the binding rather than just the
    // view.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes on the root element are ignored, since there is
    // no parent to build layout params from.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_mine, using the default component.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to build, and the cast holds only
    // for a view from fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
