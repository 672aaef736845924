/*
 * Builds the concrete binding for the tutorials screen. A static table tells mapBindings where
 * each view and each included step layout sits in a 25-slot array, and the constructor hands those
 * slots to the parent class fields. The eight step bindings are registered as contained children,
 * and lifecycle, invalidation, pending checks and execution are relayed to all eight in order 1 to
 * 8. Change reports from a child arrive in onFieldChange under local ids 0 to 7, and each one sets
 * one bit of mDirtyFlags. executeBindings clears the bits and then runs the children, since it
 * sets nothing on its own views.
 */
package com.telvitor.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvitor.cn.R;

public class FragmentTutorialsBindingImpl extends FragmentTutorialsBinding {

    /**
     * For each container slot, this records which include tag it holds and which slot of the
     * bindings array receives that include's binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots in the bindings array, so that mapBindings can place those views
     * by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 25 is the total slot count and must match the size passed to mapBindings. Slot 0 is the
        // ScrollView, slots 1 to 8 are the tutorial LinearLayouts, slots 9 to 16 are the step
        // bindings and slots 17 to 24 are the fold ImageViews.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The include named layout_step_1 sits inside slot 1 (llTutorials1), and its binding,
        // inflated from R.layout.layout_step_1, goes to slot 9. The next seven calls follow the
        // same rule: container slot n holds step n, whose binding goes to slot n + 8. For example,
        // step 5 sits in slot 5 and its binding goes to slot 13.
        sIncludes.setIncludes(1, 
            new String[] {"layout_step_1"},
            new int[] {9},
            new int[] {R.layout.layout_step_1});
        sIncludes.setIncludes(2, 
            new String[] {"layout_step_2"},
            new int[] {10},
            new int[] {R.layout.layout_step_2});
        sIncludes.setIncludes(3, 
            new String[] {"layout_step_3"},
            new int[] {11},
            new int[] {R.layout.layout_step_3});
        sIncludes.setIncludes(4, 
            new String[] {"layout_step_4"},
            new int[] {12},
            new int[] {R.layout.layout_step_4});
        sIncludes.setIncludes(5, 
            new String[] {"layout_step_5"},
            new int[] {13},
            new int[] {R.layout.layout_step_5});
        sIncludes.setIncludes(6, 
            new String[] {"layout_step_6"},
            new int[] {14},
            new int[] {R.layout.layout_step_6});
        sIncludes.setIncludes(7, 
            new String[] {"layout_step_7"},
            new int[] {15},
            new int[] {R.layout.layout_step_7});
        sIncludes.setIncludes(8, 
            new String[] {"layout_step_8"},
            new int[] {16},
            new int[] {R.layout.layout_step_8});
        // iv_fold through iv_fold8 are placed in slots 17 through 24, so R.id.iv_fold3 resolves to
        // slot 19 and becomes ivFold3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_fold, 17);
        sViewsWithIds.put(R.id.iv_fold2, 18);
        sViewsWithIds.put(R.id.iv_fold3, 19);
        sViewsWithIds.put(R.id.iv_fold4, 20);
        sViewsWithIds.put(R.id.iv_fold5, 21);
        sViewsWithIds.put(R.id.iv_fold6, 22);
        sViewsWithIds.put(R.id.iv_fold7, 23);
        sViewsWithIds.put(R.id.iv_fold8, 24);
    }
    /**
     * This is the root ScrollView from slot 0. The parent class has no public field for it, and
     * here it is used only to clear its tag.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * mapBindings walks the root view tree once and fills an Object array of 25 slots from
     * sIncludes and sViewsWithIds. The private constructor then reads its views and child bindings
     * from that array.
     */
    public FragmentTutorialsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentTutorialsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observed fields, one per step binding. Each slot is cast to the
        // exact field type, so moving a view to a different slot requires changing these indexes
        // as well.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (com.telvitor.cn.databinding.LayoutStep1Binding) bindings[9]
            , (com.telvitor.cn.databinding.LayoutStep2Binding) bindings[10]
            , (com.telvitor.cn.databinding.LayoutStep3Binding) bindings[11]
            , (com.telvitor.cn.databinding.LayoutStep4Binding) bindings[12]
            , (com.telvitor.cn.databinding.LayoutStep5Binding) bindings[13]
            , (com.telvitor.cn.databinding.LayoutStep6Binding) bindings[14]
            , (com.telvitor.cn.databinding.LayoutStep7Binding) bindings[15]
            , (com.telvitor.cn.databinding.LayoutStep8Binding) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Makes each step binding a child of this one, so that a rebind requested by a child is
        // routed to this binding and carried out from its executeBindings.
        setContainedBinding(this.layoutStep1);
        setContainedBinding(this.layoutStep2);
        setContainedBinding(this.layoutStep3);
        setContainedBinding(this.layoutStep4);
        setContainedBinding(this.layoutStep5);
        setContainedBinding(this.layoutStep6);
        setContainedBinding(this.layoutStep7);
        setContainedBinding(this.layoutStep8);
        // Clears the tags the layout placed on these LinearLayouts for mapping, so that the tags
        // do not stay on the views afterwards.
        this.llTutorials1.setTag(null);
        this.llTutorials2.setTag(null);
        this.llTutorials3.setTag(null);
        this.llTutorials4.setTag(null);
        this.llTutorials5.setTag(null);
        this.llTutorials6.setTag(null);
        this.llTutorials7.setTag(null);
        this.llTutorials8.setTag(null);
        // Slot 0 is the top of the inflated tree, which is the same view as root.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so that a later bind or DataBindingUtil.getBinding on
        // the same view returns this instance.
        setRootTag(root);
        // Schedules the first bind. At this point mDirtyFlags still holds its all-ones initial
        // value, which invalidateAll replaces with 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 is the full-rebind bit and stands for no child. Any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x100L;
        }
        // The children keep their own dirty flags, so each of them has to be invalidated
        // separately.
        layoutStep1.invalidateAll();
        layoutStep2.invalidateAll();
        layoutStep3.invalidateAll();
        layoutStep4.invalidateAll();
        layoutStep5.invalidateAll();
        layoutStep6.invalidateAll();
        layoutStep7.invalidateAll();
        layoutStep8.invalidateAll();
        // requestRebind schedules the work instead of running it, so executeBindings runs later on
        // the UI thread.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which the onChange methods also write under the same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in order 1 to 8, and the first one with pending work ends the
        // scan. A result of false means that neither this binding nor any child has anything left
        // to apply.
        if (layoutStep1.hasPendingBindings()) {
            return true;
        }
        if (layoutStep2.hasPendingBindings()) {
            return true;
        }
        if (layoutStep3.hasPendingBindings()) {
            return true;
        }
        if (layoutStep4.hasPendingBindings()) {
            return true;
        }
        if (layoutStep5.hasPendingBindings()) {
            return true;
        }
        if (layoutStep6.hasPendingBindings()) {
            return true;
        }
        if (layoutStep7.hasPendingBindings()) {
            return true;
        }
        if (layoutStep8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every variableId.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base call records the owner for this binding, and then each step binding is given
        // the same owner so that all nine share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutStep1.setLifecycleOwner(lifecycleOwner);
        layoutStep2.setLifecycleOwner(lifecycleOwner);
        layoutStep3.setLifecycleOwner(lifecycleOwner);
        layoutStep4.setLifecycleOwner(lifecycleOwner);
        layoutStep5.setLifecycleOwner(lifecycleOwner);
        layoutStep6.setLifecycleOwner(lifecycleOwner);
        layoutStep7.setLifecycleOwner(lifecycleOwner);
        layoutStep8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids are not in step order. Ids 0 to 3 are steps 1, 3, 5 and 7, and ids 4 to 7
        // are steps 2, 4, 6 and 8. For example, localFieldId 4 goes to step 2 and sets bit 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutStep1((com.telvitor.cn.databinding.LayoutStep1Binding) object, fieldId);
            case 1 :
                return onChangeLayoutStep3((com.telvitor.cn.databinding.LayoutStep3Binding) object, fieldId);
            case 2 :
                return onChangeLayoutStep5((com.telvitor.cn.databinding.LayoutStep5Binding) object, fieldId);
            case 3 :
                return onChangeLayoutStep7((com.telvitor.cn.databinding.LayoutStep7Binding) object, fieldId);
            case 4 :
                return onChangeLayoutStep2((com.telvitor.cn.databinding.LayoutStep2Binding) object, fieldId);
            case 5 :
                return onChangeLayoutStep4((com.telvitor.cn.databinding.LayoutStep4Binding) object, fieldId);
            case 6 :
                return onChangeLayoutStep6((com.telvitor.cn.databinding.LayoutStep6Binding) object, fieldId);
            case 7 :
                return onChangeLayoutStep8((com.telvitor.cn.databinding.LayoutStep8Binding) object, fieldId);
        }
        // Any other local id is ignored and triggers no rebind.
        return false;
    }
    private boolean onChangeLayoutStep1(com.telvitor.cn.databinding.LayoutStep1Binding LayoutStep1, int fieldId) {
        // Only fieldId 0 marks this binding dirty. For any other field id the method returns false
        // and nothing is rebound. This rule holds for all eight onChange methods.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps any bits already set by other steps, so several children can be
                    // marked dirty before a single executeBindings call.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutStep3(com.telvitor.cn.databinding.LayoutStep3Binding LayoutStep3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutStep5(com.telvitor.cn.databinding.LayoutStep5Binding LayoutStep5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutStep7(com.telvitor.cn.databinding.LayoutStep7Binding LayoutStep7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutStep2(com.telvitor.cn.databinding.LayoutStep2Binding LayoutStep2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutStep4(com.telvitor.cn.databinding.LayoutStep4Binding LayoutStep4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutStep6(com.telvitor.cn.databinding.LayoutStep6Binding LayoutStep6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutStep8(com.telvitor.cn.databinding.LayoutStep8Binding LayoutStep8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the children run, so a change reported while they run sets
        // a new bit and is not wiped by this reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No bit of mDirtyFlags is read here, so all eight children are visited in step order
        // whichever step reported the change.
        executeBindingsOn(layoutStep1);
        executeBindingsOn(layoutStep2);
        executeBindingsOn(layoutStep3);
        executeBindingsOn(layoutStep4);
        executeBindingsOn(layoutStep5);
        executeBindingsOn(layoutStep6);
        executeBindingsOn(layoutStep7);
        executeBindingsOn(layoutStep8);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutStep1
        flag 1 (0x2L): layoutStep3
        flag 2 (0x4L): layoutStep5
        flag 3 (0x8L): layoutStep7
        flag 4 (0x10L): layoutStep2
        flag 5 (0x20L): layoutStep4
        flag 6 (0x40L): layoutStep6
        flag 7 (0x80L): layoutStep8
        flag 8 (0x100L): null
    flag mapping end*/
}
