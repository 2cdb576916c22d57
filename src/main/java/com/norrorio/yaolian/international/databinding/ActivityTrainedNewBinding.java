/*
 * Declares the typed view handle for the activity_trained_new layout: sixteen public final view
 * references set once by the protected constructor, and static factories that inflate the layout
 * or wrap an existing view. It carries the same views as the activity_trained handle except that a
 * trio of secondView text fields (value, title, unit) takes the place of a single text field. The
 * non-deprecated factories add DataBindingUtil.getDefaultComponent() and delegate to deprecated
 * overloads, which pass R.layout.activity_trained_new to the ViewDataBinding runtime and cast what
 * it returns.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norrorio.yaolian.international.R;

public abstract class ActivityTrainedNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView courseName;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView kcalText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final TextView post;

  @NonNull
  public final AppCompatImageView rankingImage;

  @NonNull
  public final AppCompatTextView secondViewShowValue;

  @NonNull
  public final AppCompatTextView secondViewTitle;

  @NonNull
  public final AppCompatTextView secondViewUnit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView trainInfo;

  /**
   * Parameters follow alphabetical field order; secondViewShowValue, secondViewTitle and
   * secondViewUnit are three adjacent AppCompatTextView arguments, so a subclass that swaps any
   * two still compiles but wires the wrong view to each field.
   */
  protected ActivityTrainedNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatImageView avatarImage,
      CollapsingToolbarLayout collapsingToolbarLayout, FrameLayout container,
      AppCompatTextView courseName, AppCompatTextView dateText, AppCompatTextView durationText,
      AppCompatTextView kcalText, AppCompatTextView nameText, TextView post,
      AppCompatImageView rankingImage, AppCompatTextView secondViewShowValue,
      AppCompatTextView secondViewTitle, AppCompatTextView secondViewUnit, Toolbar toolbar,
      AppCompatTextView trainInfo) {
    // The local field count sizes the base class's table of observed fields; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.avatarImage = avatarImage;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.courseName = courseName;
    this.dateText = dateText;
    this.durationText = durationText;
    this.kcalText = kcalText;
    this.nameText = nameText;
    this.post = post;
    this.rankingImage = rankingImage;
    this.secondViewShowValue = secondViewShowValue;
    this.secondViewTitle = secondViewTitle;
    this.secondViewUnit = secondViewUnit;
    this.toolbar = toolbar;
    this.trainInfo = trainInfo;
  }

  @NonNull
  public static ActivityTrainedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or root is only used to build its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTrainedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The downcast relies on the runtime producing a subclass of this type for
    // R.layout.activity_trained_new.
    return (ActivityTrainedNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_trained_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrainedNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must attach its root, e.g. with
    // setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTrainedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach mean no parent layout parameters are computed for the inflated
    // root.
    return (ActivityTrainedNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_trained_new, null, false, component);
  }

  public static ActivityTrainedNewBinding bind(@NonNull View view) {
    // The view passed in should be the root of an inflated activity_trained_new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTrainedNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the runtime creates for the given view.
    return (ActivityTrainedNewBinding)bind(component, view, R.layout.activity_trained_new);
  }
}
