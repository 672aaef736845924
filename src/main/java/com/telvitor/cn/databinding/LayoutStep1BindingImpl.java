/*
 * Concrete binding for the step-one layout, which has views but no variables. The public
 * constructor lets mapBindings collect the root and the iv_loading view into a 2-slot array, and
 * the private one hands both to the superclass. A dirty-flag word under the instance lock records
 * whether executeBindings, which only clears it, still has to run.
 */
package com.telvitor.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvitor.cn.R;

import pl.droidsonroids.gif.GifImageView;

public class LayoutStep1BindingImpl extends LayoutStep1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so the single id takes slot 1, which gives the array length
        // of 2 used below.
        sViewsWithIds.put(R.id.iv_loading, 1);
    }

    public LayoutStep1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutStep1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the GIF view and slot 0 the root. Passing 0 local fields means nothing is
        // observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (GifImageView) bindings[1]
                , (LinearLayout) bindings[0]
        );
        // llRoot is the root view itself, so its layout tag is cleared through that field.
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0 is enough for hasPendingBindings to report true until the scheduled
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are held, so the id is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
