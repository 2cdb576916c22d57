/*
 * Binds activity_equiment_course_list, which has one variable: a click handler whose optionCLick
 * runs when optionBtn is tapped. The constructor maps the tree into thirteen slots, hands the
 * views to the parent, links the toolbar binding and creates a single click callback. The first
 * bind pass installs that callback on optionBtn. Because the callback reads mClick at tap time,
 * later setClick calls only mark a dirty bit and never reinstall the listener. All changes to
 * mDirtyFlags happen under a lock on this object.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.BR;

/**
 * Holds every view with an id from activity_equiment_course_list.
 * The click variable is called from optionBtn.
 */
public class ActivityEquimentCourseListBindingImpl extends ActivityEquimentCourseListBinding implements com.norrorio.yaolian.international.generated.callback.OnClickListener.Listener {

    /**
     * Slot 0, the root, includes include_toolbar, and that include's binding goes to slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The ids map to slots 3 to 12 in order. optionBtn has no entry here and reaches slot 1
     * without one.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {com.norrorio.yaolian.international.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.banner, 3);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.deviceText, 4);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.bodyData, 5);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.heightText, 6);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.weightText, 7);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.bmiText, 8);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.calLayout, 9);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.freeLayout, 10);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tabLayout, 11);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.viewPager, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityEquimentCourseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root, optionBtn, the toolbar include, then the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityEquimentCourseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, titleLayout at index 0, which matches the single case
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (com.norrorio.yaolian.international.databinding.IncludeToolbarBinding) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionBtn.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norrorio.yaolian.international.generated.callback.OnClickListener(this, 1);
        // mCallback1 is assigned just above, so it already exists when the first pass installs it
        // on optionBtn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and it is the only bit that makes executeBindings
                // set the listener on optionBtn.
                mDirtyFlags = 0x4L;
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
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is accepted. Any other id returns false, which tells the caller that the
        // variable does not belong to this layout.
        if (BR.click == variableId) {
            setClick((com.norrorio.yaolian.international.ui.activity.course.EquipmentCourseListActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, then sets bit 0x2, notifies BR.click observers and requests a rebind.
     * For example, setClick(p) on flags 0 gives 0x2. The next pass finds 0x2 & 0x4 == 0 and leaves
     * the listener as it is, and a tap then calls p.optionCLick() through mClick.
     */
    public void setClick(@Nullable com.norrorio.yaolian.international.ui.activity.course.EquipmentCourseListActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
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
        // Only a whole-object change of the toolbar sets bit 0x1 and returns true, while any other
        // field id returns false.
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
            // Reading and zeroing the flags in one locked step means that a setClick made during
            // the pass sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrorio.yaolian.international.ui.activity.course.EquipmentCourseListActivity.ClickProxy click = mClick;
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.optionBtn.setOnClickListener(mCallback1);
        }
        // The toolbar is asked to rebind on every pass, whatever bits were set.
        executeBindingsOn(titleLayout);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reached from mCallback1, which was created with source id 1, so case 1 is the optionBtn
        // tap and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // click
                com.norrorio.yaolian.international.ui.activity.course.EquipmentCourseListActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // mClick was copied to a local first, so a setClick(null) on another thread cannot
                // empty it between this check and the call.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.optionCLick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
