/*
 * Implements the activity_action_detail binding: it maps ids and the included toolbar to a
 * nine-slot array, unpacks the slots into typed fields, and keeps two text views in step with the
 * view model's seriesDetailLiveData. Setting the view model, or a change in that LiveData or the
 * toolbar, sets bits in a dirty-flag long; requestRebind then leads to executeBindings, which
 * reads the flags, re-registers the LiveData observer and writes the course name and video count.
 * Flag access is synchronized on the instance.
 */
package com.norrorio.yaolian.international.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.norrorio.yaolian.international.BR;
import com.norrorio.yaolian.international.R;
import com.norrorio.yaolian.international.data.model.bean.ActionCourseDetails;
import com.norrorio.yaolian.international.viewmodel.state.ActionDetailViewModel;

public class ActivityActionDetailBindingImpl extends ActivityActionDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 root layout, 1 course-name text, 2 times text, 3 included toolbar, and 4
        // to 8 the views listed below; slots 1 and 2 are not in the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {3},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.coverImage, 5);
        sViewsWithIds.put(R.id.durationText, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.startTraining, 8);
    }
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;

    public ActivityActionDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityActionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for the toolbar binding and slot 1 for the LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[4]
            , (FrameLayout) bindings[7]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (TextView) bindings[8]
            , (AppCompatTextView) bindings[2]
            , (IncludeToolbarBinding) bindings[3]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.timesText.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Runs after the dirty-flag field initializer, so it replaces the all-ones start with 0x8
        // and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 alone forces a full refresh, because executeBindings tests the mask 0xe,
                // which includes it.
                mDirtyFlags = 0x8L;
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
        // 4: viewmodel variable id
        if (BR.viewmodel == variableId) {
            setViewmodel((ActionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ActionDetailViewModel Viewmodel) {
        // A null model is accepted; executeBindings then shows a null course name and a times text
        // of "0".
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of the binding itself about the property, then schedules the rebind
        // that applies it.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar can observe LiveData too; without an owner,
        // the LiveData registered here does not deliver updates.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelSeriesDetailLiveData((LiveData<ActionCourseDetails>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(IncludeToolbarBinding TitleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSeriesDetailLiveData(LiveData<ActionCourseDetails> ViewmodelSeriesDetailLiveData, int fieldId) {
        // Marks flag 1 for a BR._all change from the LiveData, so the next executeBindings reads
        // the new value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive during the bind
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ActionCourseDetails> viewmodelSeriesDetailLiveData = null;
        int viewmodelSeriesDetailLiveDataGetVideoCount = 0;
        String viewmodelSeriesDetailLiveDataGetCourseName = null;
        ActionDetailViewModel viewmodel = mViewmodel;
        ActionCourseDetails viewmodelSeriesDetailLiveDataGetValue = null;
        String viewmodelSeriesDetailLiveDataGetVideoCountTimesText = null;

        // Mask 0xe covers flags 1 to 3 (LiveData, viewmodel, full refresh); a toolbar-only change
        // (0x1) skips this block and only rebinds the toolbar.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.seriesDetailLiveData
                    viewmodelSeriesDetailLiveData = viewmodel.getSeriesDetailLiveData();
                }
                // Swaps the observer on slot 1 to the current LiveData; with a null model it
                // passes null, dropping any earlier registration.
                updateLiveDataRegistration(1, viewmodelSeriesDetailLiveData);


                if (viewmodelSeriesDetailLiveData != null) {
                    // read viewmodel.seriesDetailLiveData.getValue()
                    viewmodelSeriesDetailLiveDataGetValue = viewmodelSeriesDetailLiveData.getValue();
                }


                // A missing value leaves the count at 0 and the name null.
                if (viewmodelSeriesDetailLiveDataGetValue != null) {
                    // read viewmodel.seriesDetailLiveData.getValue().getVideoCount()
                    viewmodelSeriesDetailLiveDataGetVideoCount = viewmodelSeriesDetailLiveDataGetValue.getVideoCount();
                    // read viewmodel.seriesDetailLiveData.getValue().getCourseName()
                    viewmodelSeriesDetailLiveDataGetCourseName = viewmodelSeriesDetailLiveDataGetValue.getCourseName();
                }



                // read (viewmodel.seriesDetailLiveData.getValue().getVideoCount()) + ("")
                viewmodelSeriesDetailLiveDataGetVideoCountTimesText = (viewmodelSeriesDetailLiveDataGetVideoCount) + ("");
        }
        // Uses the same mask, so both text views are rewritten whenever the values above were
        // recomputed; the times text is the count as a string, e.g. a count of 12 becomes "12".
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewmodelSeriesDetailLiveDataGetCourseName);
            TextViewBindingAdapter.setText(this.timesText, viewmodelSeriesDetailLiveDataGetVideoCountTimesText);
        }
        // The toolbar is rebound on every pass, whatever flags were set.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): viewmodel.seriesDetailLiveData
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
