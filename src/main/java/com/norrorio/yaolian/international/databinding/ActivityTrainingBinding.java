/*
 * Declares the typed handle for the activity_training layout: seven view references set by the
 * constructor, two bindable variables (a click proxy and a view model) and factories that inflate
 * or wrap the layout. The variables are stored in protected fields that only the concrete subclass
 * writes through the abstract setters; the getters just read those fields back. Non-deprecated
 * factories forward with DataBindingUtil.getDefaultComponent() to deprecated overloads that pass
 * R.layout.activity_training to the ViewDataBinding runtime and cast the result.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.R;
import com.norrorio.yaolian.international.app.widget.ValueView;
import com.norrorio.yaolian.international.app.widget.video.SimpleControlVideo;
import com.norrorio.yaolian.international.ui.activity.course.TrainingActivity;
import com.norrorio.yaolian.international.viewmodel.state.TrainingViewModel;

public abstract class ActivityTrainingBinding extends ViewDataBinding {
  @NonNull
  public final ValueView countValue;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ValueView kcalValue;

  @NonNull
  public final ValueView timesValue;

  @NonNull
  public final SimpleControlVideo videoView;

  @NonNull
  public final ValueView weightValue;

  @Bindable
  protected TrainingActivity.ClickProxy mClick;

  /**
   * Null until setViewmodel is called; the subclass treats null as hiding the action area.
   */
  @Bindable
  protected TrainingViewModel mViewmodel;

  /**
   * Views arrive in alphabetical field order; the four ValueView arguments share a type, so a
   * subclass that swaps two of them still compiles.
   */
  protected ActivityTrainingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ValueView countValue, ImageView ivEnd, ImageView ivPlay, ValueView kcalValue,
      ValueView timesValue, SimpleControlVideo videoView, ValueView weightValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countValue = countValue;
    this.ivEnd = ivEnd;
    this.ivPlay = ivPlay;
    this.kcalValue = kcalValue;
    this.timesValue = timesValue;
    this.videoView = videoView;
    this.weightValue = weightValue;
  }

  /**
   * The subclass setter stores the proxy, marks it dirty and requests a rebind; assigning mClick
   * directly would skip that.
   */
  public abstract void setClick(@Nullable TrainingActivity.ClickProxy click);

  @Nullable
  public TrainingActivity.ClickProxy getClick() {
    // Returns the stored proxy without triggering any binding work.
    return mClick;
  }

  /**
   * Implementations set mViewmodel and schedule a rebind so visibility derived from it is
   * recomputed.
   */
  public abstract void setViewmodel(@Nullable TrainingViewModel viewmodel);

  @Nullable
  public TrainingViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because the runtime builds a subclass of this type for
    // R.layout.activity_training.
    return (ActivityTrainingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_training, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: root's layout parameters are not applied and the caller attaches the
    // tree.
    return (ActivityTrainingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_training, null, false, component);
  }

  public static ActivityTrainingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTrainingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_training tree for the runtime to create
    // this binding.
    return (ActivityTrainingBinding)bind(component, view, R.layout.activity_training);
  }
}
