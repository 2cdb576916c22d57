/*
 * Declares the binding type for the activity_action_detail layout: final references to an app bar,
 * a container, a cover image, duration and times text views, a start-training text view and an
 * included toolbar, plus a bindable view-model slot. Instances come from the static inflate and
 * bind methods, and the concrete subclass implements setViewmodel and turns view-model data into
 * view updates.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norrorio.yaolian.international.R;
import com.norrorio.yaolian.international.viewmodel.state.ActionDetailViewModel;

public abstract class ActivityActionDetailBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final TextView startTraining;

  @NonNull
  public final AppCompatTextView timesText;

  @NonNull
  public final IncludeToolbarBinding titleLayout;

  /**
   * View model read by the layout's expressions; it stays null until setViewmodel is called, and
   * getViewmodel returns whatever was last stored.
   */
  @Bindable
  protected ActionDetailViewModel mViewmodel;

  /**
   * Called by the subclass with views already located in the inflated tree; the field count sizes
   * the base class's observed-slot table.
   */
  protected ActivityActionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout container, AppCompatImageView coverImage,
      AppCompatTextView durationText, TextView startTraining, AppCompatTextView timesText,
      IncludeToolbarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.coverImage = coverImage;
    this.durationText = durationText;
    this.startTraining = startTraining;
    this.timesText = timesText;
    this.titleLayout = titleLayout;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable ActionDetailViewModel viewmodel);

  @Nullable
  public ActionDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActionDetailBinding>inflateInternal(inflater, R.layout.activity_action_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false; the caller is responsible for adding the
    // returned root to a view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActionDetailBinding>inflateInternal(inflater, R.layout.activity_action_detail, null, false, component);
  }

  public static ActivityActionDetailBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_action_detail rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityActionDetailBinding)bind(component, view, R.layout.activity_action_detail);
  }
}
