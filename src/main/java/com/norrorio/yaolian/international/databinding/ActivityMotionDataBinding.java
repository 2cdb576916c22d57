/*
 * Declares the motion-data layout's only handle, a RecyclerView, and static ways to get the
 * binding. Inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.activity_motion_data, optionally into a given parent; bind overloads find the binding
 * for an existing root by the same layout id.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.yaolian.international.R;

/**
 * Holds every view with an id from activity_motion_data. This binding has no layout
 * variables, so it has no variable setters or getters.
 */
public abstract class ActivityMotionDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityMotionDataBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    // Forwards the component, root and observed-field count to ViewDataBinding before storing the
    // view.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityMotionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMotionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag go unchanged to the inflater.
    return ViewDataBinding.<ActivityMotionDataBinding>inflateInternal(inflater, R.layout.activity_motion_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMotionDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMotionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root comes back detached.
    return ViewDataBinding.<ActivityMotionDataBinding>inflateInternal(inflater, R.layout.activity_motion_data, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_motion_data.
   */
  public static ActivityMotionDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMotionDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the generated binding; the cast assumes it is this class.
    return (ActivityMotionDataBinding)bind(component, view, R.layout.activity_motion_data);
  }
}
