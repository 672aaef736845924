package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds typed references to the item_local_audio views. All four are non-null and filled from that
 * layout.
 */
public abstract class ItemLocalAudioBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvText;
    /**
     * Argument order must match what the implementing class passes. The two TextViews share a type
     * and would swap without any error.
     */
    protected ItemLocalAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv1,
            RelativeLayout rlRoot, TextView tvDuration, TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv1 = iv1;
        this.rlRoot = rlRoot;
        this.tvDuration = tvDuration;
        this.tvText = tvText;
    }
    @NonNull
    public static ItemLocalAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLocalAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only lends layout params and the view stays detached.
        return ViewDataBinding.<ItemLocalAudioBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.item_local_audio, root, attachToRoot, component);
    }
    @NonNull
    public static ItemLocalAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLocalAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout_* attributes are not applied.
        return ViewDataBinding.<ItemLocalAudioBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.item_local_audio, null, false, component);
    }
    public static ItemLocalAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLocalAudioBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_local_audio layout.
        return (ItemLocalAudioBinding)bind(component, view, com.telvitor.cn.R.layout.item_local_audio);
    }
}
