/*
 * Typed handle on the eleven named views of the item_my_voice layout. It holds text views for
 * name, time and duration, image views for delete, edit, play, share and line, and three share
 * containers. Each inflate and bind overload ends up in ViewDataBinding with that layout id. The
 * shorter overloads first supply DataBindingUtil's default component and then call the deprecated
 * variants. A subclass must locate the views and pass them to the constructor, because this class
 * only stores them.
 */
package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMyVoiceBinding extends ViewDataBinding {
    @NonNull
    public final TextView duration;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView line;
    @NonNull
    public final LinearLayout llQq;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final LinearLayout llWechat;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;
    /**
     * The parameters are sorted alphabetically by field name, from duration to tvTime, not by
     * position in the layout. Because callers pass views positionally, any added, renamed or
     * removed view shifts every later argument.
     */
    protected ItemMyVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView duration,
            ImageView ivDelete, ImageView ivEdit, ImageView ivPlay, ImageView ivShare, ImageView line,
            LinearLayout llQq, LinearLayout llShare, LinearLayout llWechat, TextView tvName, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.duration = duration;
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.ivPlay = ivPlay;
        this.ivShare = ivShare;
        this.line = line;
        this.llQq = llQq;
        this.llShare = llShare;
        this.llWechat = llWechat;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }
    /**
     * With a known parent the root's layout params are resolved against it, and attachToRoot
     * controls whether the root is also added as a child of that parent.
     */
    @NonNull
    public static ItemMyVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMyVoiceBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.item_my_voice, root, attachToRoot, component);
    }
    /**
     * Produces a detached tree with a null parent and no attach, so placing the root is left to
     * the caller.
     */
    @NonNull
    public static ItemMyVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent means the root tag's layout params wait until a container adopts the view.
        return ViewDataBinding.<ItemMyVoiceBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.item_my_voice, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_my_voice and uses the default component.
     */
    public static ItemMyVoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyVoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's general binding for item_my_voice down to this type.
        return (ItemMyVoiceBinding)bind(component, view, com.telvitor.cn.R.layout.item_my_voice);
    }
}
