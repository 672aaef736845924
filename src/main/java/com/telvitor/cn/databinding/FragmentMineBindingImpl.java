/*
 * Finds the fifteen views with ids in fragment_mine, plus the root ScrollView, and passes the
 * views to FragmentMineBinding's constructor so its public fields are set. mapBindings fills a
 * sixteen-slot array from the root, and the private constructor casts each slot into the matching
 * parameter. Then the root's tag is cleared, the binding is stored on the root and the dirty flag
 * is set. The flag is the only mutable state, shared by invalidateAll, hasPendingBindings and
 * executeBindings under the instance lock.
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
 * Binding for fragment_mine. It declares no variables, so a rebind only clears the dirty flag.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take the slots after it.
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order while the superclass takes its views in field-name order, so
        // the constructor maps them by index; for example, cv_login in slot 13 becomes cvLogin,
        // the first argument.
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_id, 3);
        sViewsWithIds.put(R.id.tv_vip_text, 4);
        sViewsWithIds.put(R.id.tv_vip_subtext, 5);
        sViewsWithIds.put(R.id.tv_vip_open, 6);
        sViewsWithIds.put(R.id.rl_float, 7);
        sViewsWithIds.put(R.id.rl_privacy, 8);
        sViewsWithIds.put(R.id.rl_agreement, 9);
        sViewsWithIds.put(R.id.rl_service, 10);
        sViewsWithIds.put(R.id.rl_feedback, 11);
        sViewsWithIds.put(R.id.rl_about, 12);
        sViewsWithIds.put(R.id.cv_login, 13);
        sViewsWithIds.put(R.id.rl_logout, 14);
        sViewsWithIds.put(R.id.rl_signout, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is slot 0 plus the fifteen slots above, so adding a view id needs both a new put and
        // a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag on the root after mapBindings has read it; setRootTag then stores this
        // binding on the root so a later lookup by view finds it.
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
