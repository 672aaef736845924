/*
 * Connects an inflated fragment_collected_voice tree to the parent class's RecyclerView and
 * empty-state fields. mapBindings first collects the root and two id views into a three-slot
 * array. The private constructor casts them, keeps the root RelativeLayout and attaches this
 * binding to the root. Because no data is bound, mDirtyFlags is the only state. It is raised by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package com.telvitor.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvitor.cn.R;

/**
 * Binds fragment_collected_voice. It has no variables, so the views are mapped once and nothing is rebound.
 */
public class FragmentCollectedVoiceBindingImpl extends FragmentCollectedVoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rv_my_voice maps to slot 1 and ll_no_data to slot 2, leaving slot 0 for the root.
        sViewsWithIds.put(R.id.rv_my_voice, 1);
        sViewsWithIds.put(R.id.ll_no_data, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCollectedVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCollectedVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes first to match the parent's parameter order, which puts the LinearLayout
        // before the RecyclerView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Taking the same lock as invalidateAll and executeBindings makes this read see their
        // latest write of the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
