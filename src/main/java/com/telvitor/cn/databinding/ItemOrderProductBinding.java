/*
 * Typed handle on the six named views of item_order_product: the image ivNew, the ConstraintLayout
 * named layout, and text views for symbol, detail, price and title. The factories either inflate
 * that layout or bind a view already inflated from it. The plain overloads pass DataBindingUtil's
 * default component to the deprecated ones, which alone name the layout id for ViewDataBinding.
 */
package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOrderProductBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivNew;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView tvSymbol;
    @NonNull
    public final TextView txtDetail;
    @NonNull
    public final TextView txtPrice;
    @NonNull
    public final TextView txtTitle;
    /**
     * The views come alphabetically by field name, from ivNew to txtTitle, and are passed
     * positionally, so adding or renaming a field changes every later position. The fields are
     * final, so the binding stays tied to one view tree.
     */
    protected ItemOrderProductBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivNew,
            ConstraintLayout layout, TextView tvSymbol, TextView txtDetail, TextView txtPrice, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNew = ivNew;
        this.layout = layout;
        this.tvSymbol = tvSymbol;
        this.txtDetail = txtDetail;
        this.txtPrice = txtPrice;
        this.txtTitle = txtTitle;
    }
    /**
     * Use with a known parent so the root's layout params resolve against it; attachToRoot decides
     * whether the root is also added.
     */
    @NonNull
    public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOrderProductBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.item_order_product, root, attachToRoot, component);
    }
    /**
     * Gives a detached tree, with no parent and no attach, that the caller must place itself.
     */
    @NonNull
    public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root tag's layout params are not applied until a container
        // adopts the view.
        return ViewDataBinding.<ItemOrderProductBinding>inflateInternal(inflater, com.telvitor.cn.R.layout.item_order_product, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_order_product and uses the default component.
     */
    public static ItemOrderProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOrderProductBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the library's general binding for the layout id to this type.
        return (ItemOrderProductBinding)bind(component, view, com.telvitor.cn.R.layout.item_order_product);
    }
}
