/*
 * Binds the activity_course_action layout, which declares no variables. The view tree is mapped
 * once into nine slots, the views are handed to the parent class, and the included toolbar binding
 * is linked as a child. Bits in mDirtyFlags record whether a rebind is due, and they are set and
 * cleared under a lock on this object. Each rebind pass only forwards to the toolbar binding,
 * since this layout has no expressions of its own.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.BR;

/**
 * Holds every view with an id from activity_course_action. This binding has no layout variables, so it
 * has no variable setters or getters.
 */
public class ActivityCourseActionBindingImpl extends ActivityCourseActionBinding {

    /**
     * Slot 0, the root, contains include_toolbar, and that include's binding lands in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view that has an id to its slot in the bindings array, so slots 2 to 8 follow the
     * order of these puts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.norrorio.yaolian.international.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.swipeRefresh, 2);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.appBarLayout, 3);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tabLayout, 4);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tvName, 5);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.partRv, 6);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.flowTagLayout, 7);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.recyclerView, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCourseActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 is the toolbar include, and 2 to 8 are the seven ids listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCourseActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and field 0 is titleLayout, which is why
        // onFieldChange handles only case 0. Each cast must match the slot that mapBindings
        // filled; for example, bindings[3] is appBarLayout.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.norrorio.yaolian.international.app.widget.FlowTagLayout) bindings[7]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[6]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.norrorio.yaolian.international.databinding.IncludeToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar as a child binding, so its changes arrive through onFieldChange and
        // its rebinds run with this one.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-rebind bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here, so callers wait for
        // the whole tree.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.norrorio.yaolian.international.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.norrorio.yaolian.international.databinding.IncludeToolbarBinding TitleLayout, int fieldId) {
        // Only a whole-object change of the toolbar sets bit 0x1 and returns true. Any other field
        // id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so a change made during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirtyFlags is not consulted here, because the toolbar binding decides for itself whether
        // it has work.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
