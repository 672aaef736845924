/*
 * Gives typed access to the two views of fragment_changed_voice, a LinearLayout and a
 * RecyclerView, and offers static ways to obtain that binding. The three-argument inflate, the
 * one-argument inflate and the one-argument bind forward to their overloads with
 * DataBindingUtil.getDefaultComponent. Those overloads call ViewDataBinding's inflateInternal or
 * bind with the fragment_changed_voice layout id. Both fields are final and set once in the
 * constructor, which a concrete subclass calls after mapping the views.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_changed_voice (the list of changed voices, with its empty state).
 */
public abstract class FragmentChangedVoiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvMyVoice;

  protected FragmentChangedVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoData, RecyclerView rvMyVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoData = llNoData;
    this.rvMyVoice = rvMyVoice;
  }

  @NonNull
  public static FragmentChangedVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangedVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added under root; with false, root only supplies
    // layout parameters and the caller attaches the view.
    return ViewDataBinding.<FragmentChangedVoiceBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.fragment_changed_voice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangedVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangedVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached tree, so the caller must add the returned root to
    // a parent itself.
    return ViewDataBinding.<FragmentChangedVoiceBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.fragment_changed_voice, null, false, component);
  }

  public static FragmentChangedVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangedVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_changed_voice, because bind
    // looks up the binding class by that layout id.
    return (FragmentChangedVoiceBinding)bind(component, view, com.telvitor.cn.R.layout.fragment_changed_voice);
  }
}
