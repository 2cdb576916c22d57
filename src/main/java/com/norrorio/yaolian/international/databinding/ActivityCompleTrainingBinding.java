/*
 * Base binding for activity_comple_training, a layout with no views bound by id. The class holds
 * no view fields and offers only the static ways to get a binding: inflating the layout, with or
 * without a parent, or binding an already inflated root view. The overloads without a component
 * pass DataBindingUtil's default one.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.R;

/**
 * Holds every view with an id from activity_comple_training. This binding has no layout variables, so it
 * has no variable setters or getters.
 */
public abstract class ActivityCompleTrainingBinding extends ViewDataBinding {
  /**
   * ActivityCompleTrainingBindingImpl passes 0 for _localFieldCount, since nothing here is
   * observed.
   */
  protected ActivityCompleTrainingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCompleTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompleTrainingBinding>inflateInternal(inflater, R.layout.activity_comple_training, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view is never attached here.
    return ViewDataBinding.<ActivityCompleTrainingBinding>inflateInternal(inflater, R.layout.activity_comple_training, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_comple_training.
   */
  public static ActivityCompleTrainingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleTrainingBinding bind(@NonNull View view, @Nullable Object component) {
    // bind finds the binding by layout id, then casts it to this type.
    return (ActivityCompleTrainingBinding)bind(component, view, R.layout.activity_comple_training);
  }
}
