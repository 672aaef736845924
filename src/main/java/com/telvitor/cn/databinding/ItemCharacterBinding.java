/*
 * Typed holder for the six named views of the item_character layout, found once so callers skip
 * findViewById. The plain inflate and bind overloads fill in DataBindingUtil's default component
 * and forward to the deprecated ones. Only those deprecated overloads name the layout resource and
 * delegate to ViewDataBinding, so that id is written three times and each must match the XML.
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

public abstract class ItemCharacterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAi;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final LinearLayout llBg;
    @NonNull
    public final RelativeLayout llRoot;
    @NonNull
    public final TextView tvText;
    /**
     * The view parameters are in alphabetical order by field name, not layout order, and
     * subclasses pass views positionally, so adding a view means updating every caller. The fields
     * are final, which ties a binding to one view tree for its whole life.
     */
    protected ItemCharacterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAi,
            ImageView ivDelete, ImageView ivHead, LinearLayout llBg, RelativeLayout llRoot, TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAi = ivAi;
        this.ivDelete = ivDelete;
        this.ivHead = ivHead;
        this.llBg = llBg;
        this.llRoot = llRoot;
        this.tvText = tvText;
    }
    /**
     * Use this when the parent is known, so the root's layout params are resolved against it;
     * attachToRoot decides whether the root is also added.
     */
    @NonNull
    public static ItemCharacterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCharacterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCharacterBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.item_character, root, attachToRoot, component);
    }
    /**
     * Passes a null parent and attachToRoot false, so the returned tree is detached and its root
     * layout params are not resolved against any container.
     */
    @NonNull
    public static ItemCharacterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCharacterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCharacterBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.item_character, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from item_character, for example one created outside
     * data binding.
     */
    public static ItemCharacterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCharacterBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns a general binding for the layout id, and this cast narrows it to the
        // item_character type.
        return (ItemCharacterBinding)bind(component, view, com.telvitor.cn.R.layout.item_character);
    }
}
