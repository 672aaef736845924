/*
 * Typed handle on the nine named views of item_voice_pack. It holds image views for collect, play
 * and share, containers for share and its two targets, the RelativeLayout rlRoot, and text views
 * for text and time. Each inflate and bind overload reaches ViewDataBinding with that layout id.
 * The simpler overloads first fill in DataBindingUtil's default component and forward to the
 * deprecated ones. Those deprecated overloads and the bind method are the only places the id is
 * written, so they must stay in step with the XML.
 */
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

public abstract class ItemVoicePackBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout llQq;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final LinearLayout llWechat;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final TextView tvTime;
    /**
     * The parameters are sorted alphabetically by field name, from ivCollect to tvTime, not in
     * layout order. Since views are passed positionally, any added or removed view shifts every
     * argument after it.
     */
    protected ItemVoicePackBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCollect,
            ImageView ivPlay, ImageView ivShare, LinearLayout llQq, LinearLayout llShare, LinearLayout llWechat,
            RelativeLayout rlRoot, TextView tvText, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCollect = ivCollect;
        this.ivPlay = ivPlay;
        this.ivShare = ivShare;
        this.llQq = llQq;
        this.llShare = llShare;
        this.llWechat = llWechat;
        this.rlRoot = rlRoot;
        this.tvText = tvText;
        this.tvTime = tvTime;
    }
    /**
     * With a known parent the root's layout params are resolved; attachToRoot chooses whether the
     * root is also added to that parent.
     */
    @NonNull
    public static ItemVoicePackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVoicePackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemVoicePackBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.item_voice_pack, root, attachToRoot, component);
    }
    /**
     * Builds a detached tree with a null parent and no attach, for example for a list row its
     * container adds later.
     */
    @NonNull
    public static ItemVoicePackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVoicePackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root's layout params from the XML wait until a container adopts the
        // view.
        return ViewDataBinding.<ItemVoicePackBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.item_voice_pack, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_voice_pack and uses the default component.
     */
    public static ItemVoicePackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemVoicePackBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the general binding that the library returns for this layout id to this type.
        return (ItemVoicePackBinding)bind(component, view, com.telvitor.cn.R.layout.item_voice_pack);
    }
}
