/*
 * Concrete binding for activity_training that wires three click targets to the click proxy and
 * shows or hides one container from the view model. mapBindings fills a 12-slot array: slot 0 is
 * the root, slots 1 to 4 are id-less views used by expressions, and slots 5 to 11 are the id'd
 * views from the table. Setters and observable changes set bits in mDirtyFlags and request a
 * rebind; executeBindings snapshots and clears the bits, then reapplies only the parts whose
 * inputs changed. Clicks reach _internalCallbackOnClick with a source id, which calls the proxy
 * method for that view if a proxy is set.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.BR;
import com.norrorio.yaolian.international.R;

/**
 * Implementing the Listener lets three listener objects share one dispatch method that switches on
 * their source id.
 */
public class ActivityTrainingBindingImpl extends ActivityTrainingBinding implements com.norrorio.yaolian.international.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the seven id'd views appear here; the slots 1 to 4 views are found by mapBindings
     * through their expression tags and stored in the mboundView fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 5 because 0 to 4 are taken by the root and the four expression-bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 5);
        sViewsWithIds.put(R.id.iv_end, 6);
        sViewsWithIds.put(R.id.iv_play, 7);
        sViewsWithIds.put(R.id.countValue, 8);
        sViewsWithIds.put(R.id.timesValue, 9);
        sViewsWithIds.put(R.id.weightValue, 10);
        sViewsWithIds.put(R.id.kcalValue, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1, gets the listener that calls backClick.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * Slot 2, the container whose visibility follows isShowAction.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Slot 3, gets the listener that calls prevClick.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    /**
     * Slot 4, gets the listener that calls nextClick.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener is built once in the constructor and reused for every rebind, so the click
     * target keeps one object for its lifetime.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityTrainingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 array entries cover the root at slot 0 up to kcalValue at slot 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTrainingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable slot, index 0, used below for viewmodel.isShowAction.
        super(bindingComponent, root, 1
            , (com.norrorio.yaolian.international.app.widget.ValueView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.norrorio.yaolian.international.app.widget.ValueView) bindings[11]
            , (com.norrorio.yaolian.international.app.widget.ValueView) bindings[9]
            , (com.norrorio.yaolian.international.app.widget.video.SimpleControlVideo) bindings[5]
            , (com.norrorio.yaolian.international.app.widget.ValueView) bindings[10]
            );
        // Each setTag(null) clears the marker tag mapBindings used to locate that view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Records this binding on the root view so the runtime can look it up from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.norrorio.yaolian.international.generated.callback.OnClickListener(this, 2);
        // Source ids 1 to 3 must match the case labels in _internalCallbackOnClick: 1 for
        // mboundView1, 2 for mboundView3, 3 for mboundView4.
        mCallback4 = new com.norrorio.yaolian.international.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.norrorio.yaolian.international.generated.callback.OnClickListener(this, 1);
        // Called after the listeners exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind flag: it is the only bit that attaches listeners, and it
                // is part of the 0xd mask, so visibility is computed too; it replaces the all-ones
                // initial value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set only by setClick, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than BR.click and BR.viewmodel so callers learn the layout
        // has no such variable.
        boolean variableSet = true;
        // variable id 1: click
        if (BR.click == variableId) {
            // A cast failure here throws ClassCastException; the variable must be a
            // TrainingActivity.ClickProxy or null.
            setClick((com.norrorio.yaolian.international.ui.activity.course.TrainingActivity.ClickProxy) variable);
        }
        // variable id 4: viewmodel
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.norrorio.yaolian.international.viewmodel.state.TrainingViewModel) variable);
        }
        else {
            // Unknown ids leave state untouched.
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.norrorio.yaolian.international.ui.activity.course.TrainingActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x2 is outside the 0xd mask, so changing the proxy recomputes nothing; the click
            // handlers read mClick at click time instead.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding object that the click property changed.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.norrorio.yaolian.international.viewmodel.state.TrainingViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 falls in the 0xd mask, so the next pass re-reads isShowAction from the new view
            // model and re-registers its observable.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other id returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsShowAction((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-field change (fieldId BR._all, what ObservableField.set reports) marks flag
     * 0x1; any other fieldId returns false and schedules nothing.
     */
    private boolean onChangeViewmodelIsShowAction(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelIsShowAction, int fieldId) {
        // field id 0: the whole observable changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets fresh
            // bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelIsShowActionGet = null;
        com.norrorio.yaolian.international.ui.activity.course.TrainingActivity.ClickProxy click = mClick;
        int viewmodelIsShowActionViewVISIBLEViewGONE = 0;
        com.norrorio.yaolian.international.viewmodel.state.TrainingViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelIsShowAction = null;

        // Mask 0xd is 0x1 or 0x4 or 0x8: the observable changed, the view model changed, or a full
        // rebind; a click-only change (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                // A null view model leaves the observable null, which updateRegistration treats as
                // nothing to observe.
                if (viewmodel != null) {
                    // read viewmodel.isShowAction
                    viewmodelIsShowAction = viewmodel.isShowAction();
                }
                // Registers this binding on the observable in slot 0, replacing any earlier one,
                // so later set calls on it reach onFieldChange.
                updateRegistration(0, viewmodelIsShowAction);


                // A null field or a null value inside it both leave the Boolean null here.
                if (viewmodelIsShowAction != null) {
                    // read viewmodel.isShowAction.get()
                    viewmodelIsShowActionGet = viewmodelIsShowAction.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isShowAction.get())
                viewmodelIsShowActionGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsShowActionGet);
            // Bits 0x10 and 0x20 are only written to the local copy and record which branch was
            // taken.
            if((dirtyFlags & 0xdL) != 0) {
                // safeUnbox maps null to false, so e.g. a missing view model gives false and the
                // container below gets View.GONE.
                if(viewmodelIsShowActionGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isShowAction.get()) ? View.VISIBLE : View.GONE
                viewmodelIsShowActionViewVISIBLEViewGONE = ((viewmodelIsShowActionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full rebind, since they never change after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {

            // Each listener is the fixed object built in the constructor.
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: a view model whose isShowAction holds true arrives via setViewmodel, bit
            // 0x4 passes the 0xd mask, and this sets View.VISIBLE.
            this.mboundView2.setVisibility(viewmodelIsShowActionViewVISIBLEViewGONE);
        }
    }
    /**
     * Called by the listeners built in the constructor; the proxy is read at click time, so clicks
     * follow the latest setClick without a rebind.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is the listener on mboundView1.
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.norrorio.yaolian.international.ui.activity.course.TrainingActivity.ClickProxy click = mClick;



                // Clicks before a proxy is set, or after it is set to null, do nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.backClick();
                }
                break;
            }
            // Source 2 is the listener on mboundView3 and calls prevClick.
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.norrorio.yaolian.international.ui.activity.course.TrainingActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.prevClick();
                }
                break;
            }
            // Source 3 is the listener on mboundView4 and calls nextClick.
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.norrorio.yaolian.international.ui.activity.course.TrainingActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // Only runs when a proxy is present; an unknown source id falls through the
                    // switch and does nothing.
                    click.nextClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isShowAction
        flag 1 (0x2L): click
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isShowAction.get()) is false (View.GONE)
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isShowAction.get()) is true (View.VISIBLE)
    flag mapping end*/
}
