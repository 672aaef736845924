/*
 * Holds typed references to the seven views with ids in activity_text_change and gives two ways to
 * obtain them: inflate builds the layout through inflateInternal, and bind wraps a view tree
 * already inflated from it. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it as an Object. The
 * constructor is protected and only stores the views a subclass hands it.
 */
package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for activity_text_change (the text change screen: text input, voice list and actions).
 */
public abstract class ActivityTextChangeBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtText;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llSend;

  /**
   * No adapter or layout manager is set in this binding; the code that owns it has to supply them
   * before the list can show items.
   */
  @NonNull
  public final RecyclerView rvCharacter;

  @NonNull
  public final TextView tvNumber;

  /**
   * Parameters come in field-name order, not slot order; ActivityTextChangeBindingImpl passes
   * bindings[2] as edtText and bindings[1] as llBack.
   */
  protected ActivityTextChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtText, LinearLayout llBack, LinearLayout llClear, LinearLayout llSave,
      LinearLayout llSend, RecyclerView rvCharacter, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtText = edtText;
    this.llBack = llBack;
    this.llClear = llClear;
    this.llSave = llSave;
    this.llSend = llSend;
    this.rvCharacter = rvCharacter;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ActivityTextChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTextChangeBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.activity_text_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTextChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the new root is attached nowhere and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityTextChangeBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.activity_text_change, null, false, component);
  }

  public static ActivityTextChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextChangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTextChangeBinding)bind(component, view, com.telvitor.cn.R.layout.activity_text_change);
  }
}
