/*
 * Gives typed access to the two views of the frgment_home_list layout: a SmartRefreshLayout and a
 * RecyclerView. A concrete subclass resolves them and passes them to the protected constructor,
 * which assigns each one once. Every inflate and bind overload ends at R.layout.frgment_home_list,
 * and the ones without a component argument supply DataBindingUtil's default component.
 */
package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvitor.cn.R;

@SuppressWarnings("unchecked")
public abstract class FrgmentHomeListBinding extends ViewDataBinding {

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvContent;

    /**
     * The arguments are stored in parameter order, refreshLayout and then rvContent, so a subclass
     * must pass them in that order.
     */
    protected FrgmentHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SmartRefreshLayout refreshLayout, RecyclerView rvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvContent = rvContent;
    }

    @NonNull
    public static FrgmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrgmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates frgment_home_list into root, attaching the result only when attachToRoot is
        // true.
        return ViewDataBinding.<FrgmentHomeListBinding>inflateInternal(inflater, R.layout.frgment_home_list, root, attachToRoot, component);
    }

    @NonNull
    public static FrgmentHomeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrgmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached tree, which the caller must add
        // itself.
        return ViewDataBinding.<FrgmentHomeListBinding>inflateInternal(inflater, R.layout.frgment_home_list, null, false, component);
    }

    public static FrgmentHomeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrgmentHomeListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from frgment_home_list.
        return (FrgmentHomeListBinding)bind(component, view, R.layout.frgment_home_list);
    }
}
