/*
 * Holds typed references to fragmentContainer and llBack from activity_voice_change and offers
 * static factories: inflate builds the layout through inflateInternal, and bind wraps a view tree
 * already inflated from it. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated Object-typed ones.
 */
package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_voice_change (the voice change screen: back button and the fragment container).
 */
public abstract class ActivityVoiceChangeBinding extends ViewDataBinding {
  /**
   * A FrameLayout with no children added here; whatever the screen shows in it is put there by the
   * binding's owner.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Only a subclass calls this, passing views already found in the layout; the fields are final
   * and never reassigned.
   */
  protected ActivityVoiceChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, LinearLayout llBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.llBack = llBack;
  }

  @NonNull
  public static ActivityVoiceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVoiceChangeBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.activity_voice_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoiceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the returned root is detached, and its layout parameters from
    // a container are ignored.
    return ViewDataBinding.<ActivityVoiceChangeBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.activity_voice_change, null, false, component);
  }

  public static ActivityVoiceChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoiceChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for view; the cast narrows the
    // ViewDataBinding it returns.
    return (ActivityVoiceChangeBinding)bind(component, view, com.telvitor.cn.R.layout.activity_voice_change);
  }
}
