/*
 * Gives typed access to the activity_search_action_detail layout: an image, a RecyclerView and
 * titleLayout, the binding of an included toolbar. It also holds one layout variable, mViewmodel,
 * set through the abstract setViewmodel that the concrete subclass implements. The static inflate
 * and bind methods all reach ViewDataBinding, which builds that subclass; the overloads without a
 * component use DataBindingUtil's default one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.yaolian.international.R;
import com.norrorio.yaolian.international.viewmodel.state.ActionDetailViewModel;

/**
 * Holds every view with an id from activity_search_action_detail.
 * The viewmodel variable is held for the screen; no expression reads it.
 */
public abstract class ActivitySearchActionDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pic;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding that the concrete subclass observes and runs along with this one.
   */
  @NonNull
  public final IncludeToolbarBinding titleLayout;

  @Bindable
  protected ActionDetailViewModel mViewmodel;

  /**
   * The subclass passes 1 for _localFieldCount, which covers titleLayout as the one observed
   * field.
   */
  protected ActivitySearchActionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView pic, RecyclerView recyclerView, IncludeToolbarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pic = pic;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  /**
   * Abstract so that the concrete subclass decides what setting the variable does.
   */
  public abstract void setViewmodel(@Nullable ActionDetailViewModel viewmodel);

  @Nullable
  public ActionDetailViewModel getViewmodel() {
    // Returns whatever was last set, or null if nothing has been set.
    return mViewmodel;
  }

  @NonNull
  public static ActivitySearchActionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchActionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true.
    return ViewDataBinding.<ActivitySearchActionDetailBinding>inflateInternal(inflater, R.layout.activity_search_action_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchActionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchActionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the caller attaches the returned root.
    return ViewDataBinding.<ActivitySearchActionDetailBinding>inflateInternal(inflater, R.layout.activity_search_action_detail, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_search_action_detail.
   */
  public static ActivitySearchActionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchActionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id is activity_search_action_detail.
    return (ActivitySearchActionDetailBinding)bind(component, view, R.layout.activity_search_action_detail);
  }
}
