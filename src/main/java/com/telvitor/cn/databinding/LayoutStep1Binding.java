/*
 * Exposes the step-one layout's loading GIF view and root LinearLayout as final fields. Its static
 * factories either inflate R.layout.layout_step_1 or bind a view already inflated from it. Each
 * short overload fills in DataBindingUtil's default component and delegates to the overload that
 * takes a component, which calls ViewDataBinding.inflateInternal or bind.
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

import com.telvitor.cn.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class LayoutStep1Binding extends ViewDataBinding {
    @NonNull
    public final GifImageView ivLoading;
    @NonNull
    public final LinearLayout llRoot;

    /**
     * Stores the views the subclass picked out of the bound tree; _localFieldCount is the number
     * of observable fields the subclass watches.
     */
    protected LayoutStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                 GifImageView ivLoading, LinearLayout llRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLoading = ivLoading;
        this.llRoot = llRoot;
    }

    @NonNull
    public static LayoutStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; either way the binding for
        // the new tree is returned.
        return ViewDataBinding.<LayoutStep1Binding>inflateInternal(inflater, R.layout.layout_step_1, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutStep1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the new views are attached nowhere, and the root
        // element's layout params are not resolved against any parent.
        return ViewDataBinding.<LayoutStep1Binding>inflateInternal(inflater, R.layout.layout_step_1, null, false, component);
    }

    @NonNull
    public static LayoutStep1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutStep1Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of a tree inflated from layout_step_1.
        return (LayoutStep1Binding) bind(component, view, R.layout.layout_step_1);
    }
}
