/*
 * Wires the views of fragment_dub into the fields of FragmentDubBinding and tracks whether a
 * rebind is pending. The public constructor has mapBindings fill a nine-slot array from the root
 * view. The private constructor then casts each slot and hands it to the superclass in that
 * class's parameter order, keeps the root LinearLayout, stores this binding on the root and marks
 * itself dirty. The dirty flag is the only mutable state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, each under the instance lock.
 */
package com.telvitor.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvitor.cn.R;

/**
 * Binding for fragment_dub. It declares no variables, so a rebind only clears the dirty flag.
 */
public class FragmentDubBindingImpl extends FragmentDubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take the slots after it.
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the array mapBindings returns, not view ids, so changing one
        // means changing the matching bindings index in the private constructor.
        sViewsWithIds.put(R.id.iv_vip, 1);
        sViewsWithIds.put(R.id.iv_limit, 2);
        sViewsWithIds.put(R.id.ll_voice_change, 3);
        sViewsWithIds.put(R.id.rl_audio_change, 4);
        sViewsWithIds.put(R.id.rl_text_change, 5);
        sViewsWithIds.put(R.id.tv_open_float, 6);
        sViewsWithIds.put(R.id.dsl, 7);
        sViewsWithIds.put(R.id.vp2, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers slot 0, the root, plus the eight slots put above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Arguments follow the superclass
        // parameters, not slot order; for example, the DslTabLayout from slot 7 comes first.
        super(bindingComponent, root, 0
            , (com.angcyo.tablayout.DslTabLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag; requestRebind then schedules executeBindings, which sets
                // it back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
}
