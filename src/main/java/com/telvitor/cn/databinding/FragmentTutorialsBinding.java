/*
 * Holds typed references to the views of the fragment_tutorials layout so that callers can reach
 * them without lookups. These are eight fold ImageViews, eight tutorial LinearLayouts and the
 * bindings of eight included step layouts. The fields are final and are filled once by the
 * protected constructor, which a concrete subclass calls after it has resolved each view from the
 * inflated tree. The static inflate and bind overloads are the entry points. Each overload without
 * a component argument fetches DataBindingUtil's default component and forwards to its deprecated
 * twin, so every path ends in the same layout resource.
 */
package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvitor.cn.R;

@SuppressWarnings("unchecked")
public abstract class FragmentTutorialsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivFold;

    @NonNull
    public final ImageView ivFold2;

    @NonNull
    public final ImageView ivFold3;

    @NonNull
    public final ImageView ivFold4;

    @NonNull
    public final ImageView ivFold5;

    @NonNull
    public final ImageView ivFold6;

    @NonNull
    public final ImageView ivFold7;

    @NonNull
    public final ImageView ivFold8;

    /**
     * Each layoutStepN is a binding object in its own right for one included step layout, so the
     * views inside a step are reached through it rather than through this class.
     */
    @NonNull
    public final LayoutStep1Binding layoutStep1;

    @NonNull
    public final LayoutStep2Binding layoutStep2;

    @NonNull
    public final LayoutStep3Binding layoutStep3;

    @NonNull
    public final LayoutStep4Binding layoutStep4;

    @NonNull
    public final LayoutStep5Binding layoutStep5;

    @NonNull
    public final LayoutStep6Binding layoutStep6;

    @NonNull
    public final LayoutStep7Binding layoutStep7;

    @NonNull
    public final LayoutStep8Binding layoutStep8;

    @NonNull
    public final LinearLayout llTutorials1;

    @NonNull
    public final LinearLayout llTutorials2;

    @NonNull
    public final LinearLayout llTutorials3;

    @NonNull
    public final LinearLayout llTutorials4;

    @NonNull
    public final LinearLayout llTutorials5;

    @NonNull
    public final LinearLayout llTutorials6;

    @NonNull
    public final LinearLayout llTutorials7;

    @NonNull
    public final LinearLayout llTutorials8;

    /**
     * _localFieldCount tells the base class how many observed fields to make room for. The
     * remaining arguments are stored into the public fields in the order given, so a subclass must
     * pass the views in exactly this parameter order.
     */
    protected FragmentTutorialsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivFold, ImageView ivFold2, ImageView ivFold3, ImageView ivFold4, ImageView ivFold5,
        ImageView ivFold6, ImageView ivFold7, ImageView ivFold8, LayoutStep1Binding layoutStep1,
        LayoutStep2Binding layoutStep2, LayoutStep3Binding layoutStep3, LayoutStep4Binding layoutStep4,
        LayoutStep5Binding layoutStep5, LayoutStep6Binding layoutStep6, LayoutStep7Binding layoutStep7,
        LayoutStep8Binding layoutStep8, LinearLayout llTutorials1, LinearLayout llTutorials2,
        LinearLayout llTutorials3, LinearLayout llTutorials4, LinearLayout llTutorials5,
        LinearLayout llTutorials6, LinearLayout llTutorials7, LinearLayout llTutorials8) {
        // The base constructor must run first, because it records the root view and sizes its
        // observer storage from _localFieldCount before any field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFold = ivFold;
        this.ivFold2 = ivFold2;
        this.ivFold3 = ivFold3;
        this.ivFold4 = ivFold4;
        this.ivFold5 = ivFold5;
        this.ivFold6 = ivFold6;
        this.ivFold7 = ivFold7;
        this.ivFold8 = ivFold8;
        this.layoutStep1 = layoutStep1;
        this.layoutStep2 = layoutStep2;
        this.layoutStep3 = layoutStep3;
        this.layoutStep4 = layoutStep4;
        this.layoutStep5 = layoutStep5;
        this.layoutStep6 = layoutStep6;
        this.layoutStep7 = layoutStep7;
        this.layoutStep8 = layoutStep8;
        this.llTutorials1 = llTutorials1;
        this.llTutorials2 = llTutorials2;
        this.llTutorials3 = llTutorials3;
        this.llTutorials4 = llTutorials4;
        this.llTutorials5 = llTutorials5;
        this.llTutorials6 = llTutorials6;
        this.llTutorials7 = llTutorials7;
        this.llTutorials8 = llTutorials8;
    }

    @NonNull
    public static FragmentTutorialsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app has set one through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTutorialsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_tutorials into root, attaching the result
        // only when attachToRoot is true. The cast to FragmentTutorialsBinding relies on that
        // layout resolving to this binding type.
        return ViewDataBinding.<FragmentTutorialsBinding>inflateInternal(inflater, R.layout.fragment_tutorials, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTutorialsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree, so no parent layout
        // params are applied until the caller adds the root view somewhere.
        return ViewDataBinding.<FragmentTutorialsBinding>inflateInternal(inflater, R.layout.fragment_tutorials, null, false, component);
    }

    public static FragmentTutorialsBinding bind(@NonNull View view) {
        // Use this for a view that was already inflated from fragment_tutorials, for example the
        // view a fragment got from its own inflater.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTutorialsBinding bind(@NonNull View view, @Nullable Object component) {
        // This calls the inherited ViewDataBinding.bind with the layout id so that the lookup is
        // made for fragment_tutorials. The cast assumes the view really came from that layout.
        return (FragmentTutorialsBinding)bind(component, view, R.layout.fragment_tutorials);
    }
}
