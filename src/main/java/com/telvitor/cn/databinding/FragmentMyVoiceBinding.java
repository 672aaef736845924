/*
 * Exposes the tab strip and pager of fragment_my_voice as public final fields and supplies the
 * static inflate and bind entry points. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on, and every inflate path reaches
 * ViewDataBinding.inflateInternal with the fragment_my_voice layout id.
 */
package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding for fragment_my_voice (the my-voices page: two tabs over a pager).
 */
public abstract class FragmentMyVoiceBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * FragmentMyVoiceBindingImpl passes 0 for _localFieldCount, along with the views from slots 1
   * and 2.
   */
  protected FragmentMyVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMyVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload takes the component as Object, and the three-argument inflate routes to it.
    return ViewDataBinding.<FragmentMyVoiceBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.fragment_my_voice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the view itself.
    return ViewDataBinding.<FragmentMyVoiceBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.fragment_my_voice, null, false, component);
  }

  public static FragmentMyVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view that came from fragment_my_voice.
    return (FragmentMyVoiceBinding)bind(component, view, com.telvitor.cn.R.layout.fragment_my_voice);
  }
}
