/*
 * View binding for the view_tab layout: inflate builds the view tree and passes its root to bind,
 * which finds the tab_indicator child and pairs it with the LinearLayout root.
 */
package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvitor.cn.R;

public final class ViewTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View tabIndicator;

  private ViewTabBinding(@NonNull LinearLayout rootView, @NonNull View tabIndicator) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true the root is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabBinding bind(@NonNull View rootView) {
    // tab_indicator is required: if it is absent, bind throws a NullPointerException naming the
    // resource rather than returning a binding with a null field.
    View tabIndicator = ViewBindings.findChildViewById(rootView, R.id.tab_indicator);
    if (tabIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.tab_indicator)));
    }

    return new ViewTabBinding((LinearLayout) rootView, tabIndicator);
  }
}
