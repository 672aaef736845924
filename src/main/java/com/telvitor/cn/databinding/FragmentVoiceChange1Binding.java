/*
 * Gives typed access to the views of the fragment_voice_change_1 layout. These are a title text, a
 * custom text, a character RecyclerView, the top-level ConstraintLayout and five LinearLayouts. A
 * concrete subclass resolves the views and passes them to the protected constructor, which stores
 * each one once in a final field. The static inflate and bind overloads all lead to the same
 * layout resource, and the shorter ones fill in DataBindingUtil's default component.
 */
package com.telvitor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvitor.cn.R;

@SuppressWarnings("unchecked")
public abstract class FragmentVoiceChange1Binding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llClear;

    @NonNull
    public final LinearLayout llCustom;

    @NonNull
    public final LinearLayout llSave;

    @NonNull
    public final LinearLayout llSend;

    @NonNull
    public final LinearLayout rlSend;

    /**
     * This field holds a ConstraintLayout and is separate from the View the base class returns
     * from getRoot(), although a subclass may pass the same view to both.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvCharacter;

    @NonNull
    public final TextView tvCustom;

    @NonNull
    public final TextView tvTitle;

    /**
     * _root is the whole inflated tree handed to the base class, while root is the
     * ConstraintLayout field. The other arguments are stored in the order given, so callers must
     * keep to this parameter order.
     */
    protected FragmentVoiceChange1Binding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llClear, LinearLayout llCustom, LinearLayout llSave, LinearLayout llSend,
        LinearLayout rlSend, ConstraintLayout root, RecyclerView rvCharacter, TextView tvCustom,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llClear = llClear;
        this.llCustom = llCustom;
        this.llSave = llSave;
        this.llSend = llSend;
        this.rlSend = rlSend;
        this.root = root;
        this.rvCharacter = rvCharacter;
        this.tvCustom = tvCustom;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentVoiceChange1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVoiceChange1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_voice_change_1 into root, attaching the result only when
        // attachToRoot is true, and returns the binding for the new tree.
        return ViewDataBinding.<FragmentVoiceChange1Binding>inflateInternal(inflater, R.layout.fragment_voice_change_1, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVoiceChange1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVoiceChange1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree, which the caller must add
        // itself.
        return ViewDataBinding.<FragmentVoiceChange1Binding>inflateInternal(inflater, R.layout.fragment_voice_change_1, null, false, component);
    }

    public static FragmentVoiceChange1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVoiceChange1Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_voice_change_1.
        return (FragmentVoiceChange1Binding)bind(component, view, R.layout.fragment_voice_change_1);
    }
}
