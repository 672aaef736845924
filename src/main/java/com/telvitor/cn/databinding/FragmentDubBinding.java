package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.telvitor.cn.R;

/**
 * Binding for fragment_dub, the dub tab: the three change entries, the VIP entries, the category
 * tabs and their pager.
 */
public abstract class FragmentDubBinding extends ViewDataBinding {
  @NonNull
  public final DslTabLayout dsl;

  @NonNull
  public final ImageView ivLimit;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llVoiceChange;

  @NonNull
  public final RelativeLayout rlAudioChange;

  @NonNull
  public final RelativeLayout rlTextChange;

  @NonNull
  public final TextView tvOpenFloat;

  @NonNull
  public final ViewPager2 vp2;

  protected FragmentDubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DslTabLayout dsl,
      ImageView ivLimit,
      ImageView ivVip,
      LinearLayout llVoiceChange,
      RelativeLayout rlAudioChange,
      RelativeLayout rlTextChange,
      TextView tvOpenFloat,
      ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dsl = dsl;
    this.ivLimit = ivLimit;
    this.ivVip = ivVip;
    this.llVoiceChange = llVoiceChange;
    this.rlAudioChange = rlAudioChange;
    this.rlTextChange = rlTextChange;
    this.tvOpenFloat = tvOpenFloat;
    this.vp2 = vp2;
  }

  @NonNull
  public static FragmentDubBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentDubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDubBinding>inflateInternal(inflater, R.layout.fragment_dub, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentDubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDubBinding>inflateInternal(inflater, R.layout.fragment_dub, null, false, component);
  }

  public static FragmentDubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentDubBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDubBinding)bind(component, view, R.layout.fragment_dub);
  }
}
