/*
 * Declares the typed view handle for the activity_trained layout: fourteen public final view
 * references, each assigned once by the protected constructor, plus static factories that either
 * inflate that layout or wrap an already inflated view. A concrete subclass finds the views and
 * passes them up; callers only use the factories and the fields. Each non-deprecated factory fills
 * in DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which hands
 * R.layout.activity_trained to the ViewDataBinding machinery and casts the result to this type.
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

public abstract class ActivityTrainedBinding extends ViewDataBinding {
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
  public final AppCompatTextView setText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView trainInfo;

  /**
   * The views are taken in alphabetical order of field name, so a subclass must pass them in
   * exactly this sequence; same-typed neighbours such as dateText and durationText would be
   * silently swapped if misordered, because the compiler cannot catch it.
   */
  protected ActivityTrainedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatImageView avatarImage,
      CollapsingToolbarLayout collapsingToolbarLayout, FrameLayout container,
      AppCompatTextView courseName, AppCompatTextView dateText, AppCompatTextView durationText,
      AppCompatTextView kcalText, AppCompatTextView nameText, TextView post,
      AppCompatImageView rankingImage, AppCompatTextView setText, Toolbar toolbar,
      AppCompatTextView trainInfo) {
    // _localFieldCount tells the base class how many observable slots to keep; the subclass passes
    // 0 because the layout observes nothing.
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
    this.setText = setText;
    this.toolbar = toolbar;
    this.trainInfo = trainInfo;
  }

  @NonNull
  public static ActivityTrainedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root; with false,
    // root only supplies layout parameters for the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTrainedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because the runtime builds a subclass of this type for
    // R.layout.activity_trained.
    return (ActivityTrainedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_trained, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrainedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTrainedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's own layout_* attributes have nothing to resolve against,
    // so the caller sets layout parameters when it adds the view.
    return (ActivityTrainedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_trained, null, false, component);
  }

  public static ActivityTrainedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTrainedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_trained tree; the layout id
    // tells the runtime which binding class to build for it.
    return (ActivityTrainedBinding)bind(component, view, R.layout.activity_trained);
  }
}
