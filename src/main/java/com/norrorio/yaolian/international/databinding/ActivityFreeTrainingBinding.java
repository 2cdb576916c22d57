/*
 * Declares the typed view handles for the free-training layout (a back image, a RecyclerView and a
 * confirm label) together with the static ways to obtain them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_free_training, while the bind overloads
 * return the binding for a view that was already inflated; a concrete subclass fills the three
 * fields from its mapped view array.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.yaolian.international.R;

/**
 * Holds every view with an id from activity_free_training. This binding has no layout variables, so it
 * has no variable setters or getters.
 */
public abstract class ActivityFreeTrainingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final TextView tvConfirm;

  protected ActivityFreeTrainingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView recylerView, TextView tvConfirm) {
    // The local field count tells the base class how many observable objects to track; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recylerView = recylerView;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivityFreeTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one was set
    // app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFreeTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFreeTrainingBinding>inflateInternal(inflater, R.layout.activity_free_training, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFreeTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFreeTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout_ attributes are
    // not resolved against any container.
    return ViewDataBinding.<ActivityFreeTrainingBinding>inflateInternal(inflater, R.layout.activity_free_training, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_free_training.
   */
  public static ActivityFreeTrainingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFreeTrainingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which generated binding the view gets; the cast assumes it is this
    // class.
    return (ActivityFreeTrainingBinding)bind(component, view, R.layout.activity_free_training);
  }
}
