/*
 * Wires the activity_sport_data_detail layout to its binding fields and keeps the nested title
 * binding in step with it. The static tables tell mapBindings where each view goes in an 18-slot
 * array. Slot 0 is the ScrollView root, slot 1 is the RelativeLayout holding the included title at
 * slot 2, and the id table places the remaining views at slots 3 to 17. The layout binds no
 * variables, so rebinding only clears mDirtyFlags and runs whatever the title binding has pending.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySportDataDetailBindingImpl extends ActivitySportDataDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the parent of the include and slot 2 receives its binding; the table is sized
        // to the same 18 slots that are passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"include_title"},
            new int[] {2},
            new int[] {com.norrorio.yaolian.international.R.layout.include_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.iv_poster, 3);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.days, 4);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_danwei, 5);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.ll_1, 6);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.week, 7);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.month, 8);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.year, 9);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.all, 10);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.bar_chart, 11);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.ll_test, 12);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_counts, 13);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_train_day, 14);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_train_Calories, 15);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_train_weight, 16);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rv_sport_list, 17);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Bit 0x1 marks a change reported by the title binding and bit 0x2 a full invalidation.
     * Starting with every bit set keeps hasPendingBindings true until the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySportDataDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySportDataDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[10]
            , (com.norrorio.yaolian.international.ui.view.BarChartView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.norrorio.yaolian.international.databinding.IncludeTitleBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // Makes the title binding report its rebind requests to this binding, so one pass covers
        // both layouts.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Views located through their binding tags get that tag cleared once they are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass and also invalidates the title binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The title binding is invalidated too, so a full rebind refreshes both layouts.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title binding counts as pending here, because executeBindings is
        // what runs it.
        if (includeTitle.hasPendingBindings()) {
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
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is includeTitle, the one slot reserved by the count of 1 in the
                // constructor; any other id reports no change.
                return onChangeIncludeTitle((com.norrorio.yaolian.international.databinding.IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.norrorio.yaolian.international.databinding.IncludeTitleBinding IncludeTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Setting bit 0x1 and returning true tells the base class to schedule a
                        // rebind; any other field id is ignored.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All flags are cleared without being read: there are no expressions to update here,
            // so the only work is the nested binding's.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }
}
