/*
 * Holds the inflated layout_step_5 tree and gives callers its root LinearLayout as llRoot through
 * the superclass. The public constructor maps the tree into a one-slot array, clears the root's
 * layout tag, stores this binding on the root and schedules a first rebind. That rebind has no
 * expressions to apply.
 */
package com.telvitor.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_step_5. It declares no variables, so a rebind only clears the dirty flag.
 */
public class LayoutStep5BindingImpl extends LayoutStep5Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout registers no included layouts, so mapBindings has no nested
        // bindings to create.
        sIncludes = null;
        // Null because the root is the only view kept, and the root always fills slot 0 without an
        // id lookup.
        sViewsWithIds = null;
    }

    public LayoutStep5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 sizes the bindings array for the root alone at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutStep5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable fields to track, which is why
        // onFieldChange below never reacts.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Once mapping is done the layout tag on the root is no longer needed; setRootTag then
        // stores this binding on the root so it can be found from the view.
        this.llRoot.setTag(null);
        setRootTag(root);
        // The field initializer has just set every dirty bit; this call narrows the flag to bit 0
        // and requests the first rebind.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as accepted without storing anything, since the layout reads no
        // variables.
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
