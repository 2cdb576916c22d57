/*
 * Concrete binding for activity_sport_data. It maps the inflated tree into a 74-slot array once,
 * passes the slots to the parent constructor as typed fields, and then forwards invalidation,
 * pending-binding checks, the lifecycle owner and rebinds to the included title binding. The two
 * static tables tell mapBindings where each view goes: slot 0 is the root RelativeLayout, slot 1
 * is the included title, and slots 2 to 73 hold the views with ids. mDirtyFlags is shared by
 * invalidateAll, onChangeIncludeTitle, hasPendingBindings and executeBindings, and each of those
 * reads or writes it inside synchronized(this). executeBindings sets no property of this layout's
 * own views; it only clears the flags and runs the title binding.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrorio.yaolian.international.BR;

public class ActivitySportDataBindingImpl extends ActivitySportDataBinding  {

    /**
     * Describes the one include in the layout, sized for the same 74 slots that mapBindings is
     * given in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot, and mapBindings stores the view found with that id at that
     * index. For example, the view with id tv_total_minutes lands in bindings[5], which the
     * private constructor passes as tvTotalMinutes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(74);
        // The three arrays are parallel: the include's layout name, its slot (1) and its layout
        // resource, all placed under the view in slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {1},
            new int[] {com.norrorio.yaolian.international.R.layout.include_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices start at 2 because slots 0 and 1 belong to the root and the include. A new view
        // needs a free index, and the count 74 used here and in the public constructor must grow
        // with it.
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.sdsa, 2);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.cxzcxzcz, 3);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_sport_data, 4);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_total_minutes, 5);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_total_calories, 6);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.dasdsadas, 7);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.ll_1, 8);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_yoga, 9);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_yoga_minutes, 10);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_yoga_calories, 11);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_basic, 12);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_basic_minutes, 13);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_basic_calories, 14);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.ll_2, 15);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_pregnancy, 16);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_pregnancy_minutes, 17);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_pregnancy_calories, 18);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_recover, 19);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_recover_minutes, 20);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_recover_calories, 21);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.ll_3, 22);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_other, 23);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_other_minutes, 24);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_other_calories, 25);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_aged, 26);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_aged_minutes, 27);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_aged_calories, 28);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_power_station, 29);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_power_station_minutes, 30);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_power_station_calories, 31);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.ll_4, 32);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_spinning_bike, 33);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_spinning_bike_minutes, 34);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_spinning_bike_calories, 35);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_ab_coaster, 36);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_ab_coaster_minutes, 37);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_ab_coaster_calories, 38);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.ll_5, 39);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_vibration_machine, 40);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_vibration_machine_minutes, 41);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_vibration_machine_calories, 42);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_exercise_bike, 43);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_exercise_bike_minutes, 44);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_exercise_bike_calories, 45);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.ll_6, 46);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_elliptical_machine, 47);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_elliptical_machine_minutes, 48);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_elliptical_machine_calories, 49);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_mountaineering, 50);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_mountaineering_minutes, 51);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_mountaineering_calories, 52);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.ll_7, 53);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_rowing_machines, 54);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_rowing_machines_minutes, 55);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_rowing_machines_calories, 56);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_running, 57);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_running_minutes, 58);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_running_calories, 59);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.ll_9, 60);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_massage_walk, 61);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_massage_walk_minutes, 62);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_massage_walk_calories, 63);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_massage_intelligent_strength, 64);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_massage_intelligent_strength_minutes, 65);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_massage_intelligent_strength_calories, 66);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.ll_10, 67);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_massage_gun, 68);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_massage_gun_minutes, 69);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_massage_gun_calories, 70);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.rl_strength_training, 71);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_strength_training_minutes, 72);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_strength_training_calories, 73);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the root tree once and returns an Object[] of 74 entries indexed by the
     * tables above; the private constructor then unpacks that array.
     */
    public ActivitySportDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings[i] is cast to the parent parameter at the same position, so every index must
     * agree with sViewsWithIds. For example, the first view argument is bindings[3], the slot
     * given to cxzcxzcz. The 1 is the local field count and covers includeTitle, which
     * onFieldChange handles as field 0.
     */
    private ActivitySportDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.norrorio.yaolian.international.databinding.IncludeTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[71]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Makes this binding the container of the title binding, so that the title's rebind
        // requests and changes come back through this binding.
        setContainedBinding(this.includeTitle);
        // Slot 0 is the layout root itself. Its tag is cleared once mapBindings has read it, so
        // setRootTag can reuse the tag.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, where later lookups by view find it.
        setRootTag(root);
        // Runs once per instance. It marks everything dirty and schedules the first binding pass,
        // so the title binding executes even if nothing else ever changes.
        invalidateAll();
    }

    /**
     * Replaces any earlier bits with 0x2, the whole-binding flag in the mapping at the end of the
     * class. The include keeps flags of its own, so it is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps this store from racing with the bit set in onChangeIncludeTitle and the
        // reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        // Schedules executeBindings instead of running it at once, so several invalidations in a
        // row lead to one pass.
        requestRebind();
    }

    /**
     * Returns true if either this binding's flags are non-zero or the included title still has
     * work queued. The title is checked only after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any variable id and returns true without storing anything; the class declares no
     * variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Hands the same owner to the title binding, so both observe against one lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included title, the single field counted by the 1 passed to the parent
     * constructor. Any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.norrorio.yaolian.international.databinding.IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all sets bit 0x1 and returns true to ask for a rebind. A
     * change to a single property of the title returns false here.
     */
    private boolean onChangeIncludeTitle(com.norrorio.yaolian.international.databinding.IncludeTitleBinding IncludeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears every flag under the lock before doing any work, so a flag set while the pass runs
     * survives and leads to another pass. It then runs the title binding's pending work, the only
     * binding step this class performs.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
