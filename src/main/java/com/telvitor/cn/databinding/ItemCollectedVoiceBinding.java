/*
 * Gives typed access to the eleven named views of the item_collected_voice layout. These are text
 * views for name, time and duration, image views for delete, edit, play, share and line, and three
 * share containers. The factories either inflate that layout or bind a view already inflated from
 * it. The simpler overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones, which alone name the layout id, so a change to that id has to be made in both
 * deprecated overloads and in the bind method.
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

public abstract class ItemCollectedVoiceBinding extends ViewDataBinding {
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
     * The parameters run in alphabetical order by field name rather than layout order. The
     * subclass passes array slots positionally to match, so adding, renaming or removing a view
     * means reordering the subclass call as well.
     */
    protected ItemCollectedVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView duration, ImageView ivDelete, ImageView ivEdit, ImageView ivPlay, ImageView ivShare,
            ImageView line, LinearLayout llQq, LinearLayout llShare, LinearLayout llWechat, TextView tvName,
            TextView tvTime) {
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
     * With a known parent the root's layout params are resolved against it, and attachToRoot only
     * decides whether the root is also added as a child.
     */
    @NonNull
    public static ItemCollectedVoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCollectedVoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCollectedVoiceBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.item_collected_voice, root, attachToRoot, component);
    }
    /**
     * Builds a detached tree, with no parent and no attach, for example for a list item that its
     * container adds later.
     */
    @NonNull
    public static ItemCollectedVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCollectedVoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Because the parent is null, layout params declared on the root tag are not applied until
        // a container adopts the view.
        return ViewDataBinding.<ItemCollectedVoiceBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.item_collected_voice, null, false, component);
    }
    /**
     * Wraps a view inflated from item_collected_voice outside this class and uses the default
     * component.
     */
    public static ItemCollectedVoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCollectedVoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the general binding that the library returns for this layout id to the
        // item_collected_voice type.
        return (ItemCollectedVoiceBinding)bind(component, view, com.telvitor.cn.R.layout.item_collected_voice);
    }
}
