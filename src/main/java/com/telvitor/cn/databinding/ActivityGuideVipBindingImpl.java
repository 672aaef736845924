/*
 * Concrete binding for activity_guide_vip. A static table gives each view with an id a slot
 * number, and mapBindings fills an array of 10 slots from the root, with slot 0 as the root
 * ScrollView. The private constructor then hands slots 1 to 9 to the parent's fields. The layout
 * has no bound values, so setVariable stores nothing, onFieldChange reports no change, and
 * executeBindings only clears the dirty flags.
 */
package com.telvitor.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvitor.cn.R;

public class ActivityGuideVipBindingImpl extends ActivityGuideVipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The number stored for each id is its slot in the bindings array, and it must match the
        // casts in the private constructor. For example, R.id.checkbox maps to 8 and becomes
        // bindings[8] cast to CheckBox.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.rl_price, 2);
        sViewsWithIds.put(R.id.tv_symbol, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_auto_pay, 5);
        sViewsWithIds.put(R.id.tv_open, 6);
        sViewsWithIds.put(R.id.layoutCheck, 7);
        sViewsWithIds.put(R.id.checkbox, 8);
        sViewsWithIds.put(R.id.txtPrivacy, 9);
    }
    @NonNull
    private final ScrollView mboundView0;

    public ActivityGuideVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 10: slot 0 for the root plus the nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGuideVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[8]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            );
        // Slot 0 is the root, which must be a ScrollView for this cast. Its tag is cleared, then
        // setRootTag associates this binding with root.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind once construction is done.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the whole binding dirty, and requestRebind is called only after
                // the synchronized block is left.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that invalidateAll and executeBindings use,
            // and any non-zero value means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view receives a bound value, so a rebind only resets the flags to 0. After that,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to all ones when the object is built, then replaced by 0x1 when the constructor calls
     * invalidateAll. Either value counts as pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
