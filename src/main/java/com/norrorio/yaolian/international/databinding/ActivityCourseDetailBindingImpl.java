/*
 * Binds the course detail layout to a CourseDetailViewModel and a click proxy. Setters and change
 * callbacks from observed fields set bits in mDirtyFlags, and executeBindings later reads and
 * clears those bits so it updates only the views whose inputs changed. Four sources are observed:
 * the included toolbar binding and the view model's course, isShowInfo and trainBtnText fields,
 * each under a local field id that onFieldChange turns into a dirty bit. Clicks on tvT go through
 * one listener to _internalCallbackOnClick, which calls trainClick on the proxy when one is set.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.BR;

/**
 * Implementing Listener lets the callback created in the constructor call back into
 * _internalCallbackOnClick.
 */
public class ActivityCourseDetailBindingImpl extends ActivityCourseDetailBinding implements com.norrorio.yaolian.international.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Uses 18 slots: index 0 is the root, and the include_toolbar layout placed under the root
        // gets its binding stored at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {4},
            new int[] {com.norrorio.yaolian.international.R.layout.include_toolbar});
        // Maps layout ids to slots 5 to 17 for views that only need a reference; slots 0 to 3 are
        // not in this map, and the constructor clears their tags after they are found.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.videoView, 5);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.nameText, 6);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.durationText, 7);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.calText, 8);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.levelView, 9);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.appBarLayout, 10);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.collapsingToolbarLayout, 11);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.courseIntroduce, 12);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.iv_show, 13);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.durationLayout, 14);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.tv_equipment, 15);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.calLayout, 16);
        sViewsWithIds.put(com.norrorio.yaolian.international.R.id.container, 17);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Holds the single listener for tvT, created once with source id 1; executeBindings sets it on
     * the view only during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ActivityCourseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 18-slot array using the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the count of observed local fields, matching ids 0 to 3 in onFieldChange;
        // slot 3 is tvT, which shows trainBtnText and takes the click listener.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (com.norrorio.yaolian.international.app.widget.LevelView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.norrorio.yaolian.international.databinding.IncludeToolbarBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.norrorio.yaolian.international.app.widget.video.SampleCoverVideo) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the toolbar binding to this one as its parent.
        setContainedBinding(titleLayout);
        this.tvT.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.norrorio.yaolian.international.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x40 as the full-rebind bit; every group test in executeBindings (0x62,
                // 0x64, 0x68, 0x40) includes it, so one pass sets every bound view. The field is
                // assigned rather than or-ed because 0x40 already covers all other bits.
                mDirtyFlags = 0x40L;
        }
        // The toolbar is invalidated too, because executeBindings refreshes it through
        // executeBindingsOn.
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
        // Pending work in the included toolbar also counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.click or BR.viewmodel, so a caller can tell that
        // this layout does not use the variable.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.norrorio.yaolian.international.ui.activity.course.CourseDetailActivity.ClickProxy) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.norrorio.yaolian.international.viewmodel.state.CourseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.norrorio.yaolian.international.ui.activity.course.CourseDetailActivity.ClickProxy Click) {
        // Sets bit 0x10, but no group test in executeBindings contains it, so a new proxy changes
        // no view; it takes effect because _internalCallbackOnClick reads mClick at click time.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.norrorio.yaolian.international.viewmodel.state.CourseDetailViewModel Viewmodel) {
        // Sets bit 0x20, which lies in 0x62, 0x64 and 0x68. A new view model therefore re-reads
        // course, isShowInfo and trainBtnText and moves the observers onto its fields.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included toolbar follows the same lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 to 3 match the ids given to updateRegistration in executeBindings, and 0 is the
        // toolbar; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.norrorio.yaolian.international.databinding.IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelCourse((androidx.databinding.ObservableField<com.norrorio.yaolian.international.data.model.CourseModel>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsShowInfo((me.hgj.jetpackmvvm.callback.databind.BooleanObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelTrainBtnText((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.norrorio.yaolian.international.databinding.IncludeToolbarBinding TitleLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; any other property id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCourse(androidx.databinding.ObservableField<com.norrorio.yaolian.international.data.model.CourseModel> Viewmodel, int fieldId) {
        // Sets bit 0x2 when a new course is set on the field, which re-runs the 0x62 group and
        // refreshes the training frequency text.
        if (fieldId == com.norrorio.yaolian.international.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowInfo(me.hgj.jetpackmvvm.callback.databind.BooleanObservableField Viewmodel, int fieldId) {
        // Sets bit 0x4, which re-runs the 0x64 group and so changes only the visibility of the
        // info layout.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTrainBtnText(me.hgj.jetpackmvvm.callback.databind.StringObservableField Viewmodel, int fieldId) {
        // Sets bit 0x8, which re-runs the 0x68 group and resets the text of tvT.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so every view in this pass sees the same values.
        com.norrorio.yaolian.international.ui.activity.course.CourseDetailActivity.ClickProxy click = mClick;
        com.norrorio.yaolian.international.viewmodel.state.CourseDetailViewModel vm = mViewmodel;
        com.norrorio.yaolian.international.data.model.CourseModel viewmodelCourseGet = null;
        androidx.databinding.ObservableField<com.norrorio.yaolian.international.data.model.CourseModel> viewmodelCourse = null;
        int viewmodelIsShowInfoViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelCourseTrainingFrequency = null;
        me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelIsShowInfo = null;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewmodelTrainBtnText = null;
        java.lang.String viewmodelTrainBtnTextGet = null;
        boolean viewmodelIsShowInfoGet = false;

        // 0x6e is 0x62 | 0x64 | 0x68; when only 0x10 or 0x1 is set, no view model value is read.
        if ((dirtyFlags & 0x6eL) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {

                if (vm != null) {
                    // read viewmodel.course
                    viewmodelCourse = vm.getCourse();
                }
                // Called even when vm or the field is null, so the observer on an earlier course
                // field is dropped when the view model is replaced or cleared.
                updateRegistration(1, viewmodelCourse);


                if (viewmodelCourse != null) {
                    // read viewmodel.course.get()
                    viewmodelCourseGet = viewmodelCourse.get();
                }


                // A null view model, field or course leaves the frequency null, and null is what
                // goes to the text setter.
                if (viewmodelCourseGet != null) {
                    // read viewmodel.course.trainingFrequency
                    viewmodelCourseTrainingFrequency = viewmodelCourseGet.getTrainingFrequency();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read viewmodel.isShowInfo
                        viewmodelIsShowInfo = vm.isShowInfo();
                    }
                    updateRegistration(2, viewmodelIsShowInfo);


                    if (viewmodelIsShowInfo != null) {
                        // read viewmodel.isShowInfo.get()
                        viewmodelIsShowInfoGet = ViewDataBinding.safeUnbox(viewmodelIsShowInfo.get());
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewmodelIsShowInfoGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewmodel.isShowInfo.get() ? View.VISIBLE : View.GONE
                    viewmodelIsShowInfoViewVISIBLEViewGONE = ((viewmodelIsShowInfoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read viewmodel.trainBtnText
                        viewmodelTrainBtnText = vm.getTrainBtnText();
                    }
                    updateRegistration(3, viewmodelTrainBtnText);


                    if (viewmodelTrainBtnText != null) {
                        // read viewmodel.trainBtnText.get()
                        viewmodelTrainBtnTextGet = viewmodelTrainBtnText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView1.setVisibility(viewmodelIsShowInfoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelCourseTrainingFrequency);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.tvT.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvT, viewmodelTrainBtnTextGet);
        }
        // Runs the toolbar binding's own pending updates in the same pass.
        executeBindingsOn(titleLayout);
    }
    /**
     * Ignores sourceId because this layout has one callback (id 1). mClick is read once into a
     * local so that the null check and the call use the same proxy, and with no proxy the click
     * does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.norrorio.yaolian.international.ui.activity.course.CourseDetailActivity.ClickProxy click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            click.trainClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): viewmodel.course
        flag 2 (0x4L): viewmodel.isShowInfo
        flag 3 (0x8L): viewmodel.trainBtnText
        flag 4 (0x10L): click
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewmodel.isShowInfo.get() false ? View.GONE
        flag 8 (0x100L): viewmodel.isShowInfo.get() true ? View.VISIBLE
    flag mapping end*/
}
