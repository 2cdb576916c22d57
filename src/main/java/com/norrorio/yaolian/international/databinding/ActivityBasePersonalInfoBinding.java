/*
 * Declares the binding type for the activity_base_personal_info layout: final references to a
 * frame layout, a progress bar and an included toolbar binding, set once at construction. Static
 * inflate and bind methods create or attach instances through ViewDataBinding, and construction is
 * left to a subclass, since the class is abstract.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.R;

public abstract class ActivityBasePersonalInfoBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final IncludeToolbarBinding titleLayout;

  /**
   * Takes views already located in the inflated tree; the field count sizes the base class's table
   * of observed slots.
   */
  protected ActivityBasePersonalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ProgressBar progress,
      IncludeToolbarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.progress = progress;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityBasePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBasePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBasePersonalInfoBinding>inflateInternal(inflater, R.layout.activity_base_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBasePersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBasePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBasePersonalInfoBinding>inflateInternal(inflater, R.layout.activity_base_personal_info, null, false, component);
  }

  public static ActivityBasePersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBasePersonalInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result for a view inflated from activity_base_personal_info.
    return (ActivityBasePersonalInfoBinding)bind(component, view, R.layout.activity_base_personal_info);
  }
}
