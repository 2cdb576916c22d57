/*
 * Gives typed access to R.layout.activity_training_set: the included toolbar as its own binding, a
 * confirm TextView and a ViewPager2. The inflate overloads build the tree from the layout, and
 * bind wraps an existing tree. Each path ends in the subclass constructor, which fills the three
 * final fields. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norrorio.yaolian.international.R;

/**
 * Holds every view with an id from activity_training_set. This binding has no layout variables, so it
 * has no variable setters or getters.
 */
public abstract class ActivityTrainingSetBinding extends ViewDataBinding {
  /**
   * Toolbar views are read through this child binding, which has its own fields and its own rebind
   * cycle.
   */
  @NonNull
  public final IncludeToolbarBinding titleLayout;

  @NonNull
  public final TextView tvConfirm;

  /**
   * This is a ViewPager2, so its adapter must be a RecyclerView.Adapter.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Subclasses count titleLayout in _localFieldCount because titleLayout is observed.
   */
  protected ActivityTrainingSetBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeToolbarBinding titleLayout, TextView tvConfirm, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.tvConfirm = tvConfirm;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityTrainingSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainingSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrainingSetBinding>inflateInternal(inflater, R.layout.activity_training_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrainingSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainingSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view stays detached until the caller adds it.
    return ViewDataBinding.<ActivityTrainingSetBinding>inflateInternal(inflater, R.layout.activity_training_set, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_training_set.
   */
  public static ActivityTrainingSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainingSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to create for this view.
    return (ActivityTrainingSetBinding)bind(component, view, R.layout.activity_training_set);
  }
}
