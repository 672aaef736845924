/*
 * Data-binding type for the activity_feed_back layout. It exposes seven views: two text inputs, a
 * back image, a ShapeRelativeLayout from the shape library, and three text views. Inflating and
 * binding each come in two forms, and the form without a component uses
 * DataBindingUtil.getDefaultComponent(). All of them go to ViewDataBinding with
 * R.layout.activity_feed_back, so they produce the same binding type.
 */
package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.telvitor.cn.R;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final EditText editContact;

  @NonNull
  public final EditText editTextContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ShapeRelativeLayout rlType;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView txtSubmit;

  /**
   * The parameters follow the order of the fields, so a subclass must pass its views in this exact
   * order. Swapping the two EditText arguments, or any of the TextViews, would compile but wire
   * the wrong views.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editContact, EditText editTextContent, ImageView imgBack,
      ShapeRelativeLayout rlType, TextView tvText, TextView tvType, TextView txtSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContact = editContact;
    this.editTextContent = editTextContent;
    this.imgBack = imgBack;
    this.rlType = rlType;
    this.tvText = tvText;
    this.tvType = tvType;
    this.txtSubmit = txtSubmit;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new layout is added to root or only measured against root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent means the returned root is not attached anywhere. The caller must add
    // it, for example through setContentView.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view came from activity_feed_back, since the lookup is done by
    // that layout id.
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
