/*
 * Declares the public face of the activity_equiment_course_list binding: final fields for eleven
 * views and the included toolbar binding, a bindable click handler, and static factories. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id.
 * The concrete subclass fills the fields from its bindings array and implements setClick.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norrorio.yaolian.international.R;
import com.norrorio.yaolian.international.ui.activity.course.EquipmentCourseListActivity;

/**
 * Holds every view with an id from activity_equiment_course_list.
 * The click variable is called from optionBtn.
 */
public abstract class ActivityEquimentCourseListBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final TextView bmiText;

  @NonNull
  public final LinearLayout bodyData;

  @NonNull
  public final LinearLayout calLayout;

  @NonNull
  public final TextView deviceText;

  @NonNull
  public final LinearLayout freeLayout;

  @NonNull
  public final TextView heightText;

  /**
   * When this view is tapped, the click handler's optionCLick is called through the listener the
   * subclass installs.
   */
  @NonNull
  public final TextView optionBtn;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the binding of the included toolbar layout, not a plain view, and the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding titleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView weightText;

  /**
   * Written only through setClick and read at tap time, so it is null until a handler is set.
   */
  @Bindable
  protected EquipmentCourseListActivity.ClickProxy mClick;

  /**
   * Called by the subclass with each view taken from its bindings array. The count tells the base
   * class how many local fields it observes.
   */
  protected ActivityEquimentCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 banner, TextView bmiText, LinearLayout bodyData, LinearLayout calLayout, TextView deviceText, LinearLayout freeLayout, TextView heightText, TextView optionBtn, TabLayout tabLayout, IncludeToolbarBinding titleLayout, ViewPager2 viewPager, TextView weightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bmiText = bmiText;
    this.bodyData = bodyData;
    this.calLayout = calLayout;
    this.deviceText = deviceText;
    this.freeLayout = freeLayout;
    this.heightText = heightText;
    this.optionBtn = optionBtn;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
    this.weightText = weightText;
  }

  /**
   * The implementation stores the handler, marks it dirty, notifies BR.click observers and
   * requests a rebind.
   */
  public abstract void setClick(@Nullable EquipmentCourseListActivity.ClickProxy click);

  @Nullable
  public EquipmentCourseListActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityEquimentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, and the inflated tree is added to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEquimentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEquimentCourseListBinding>inflateInternal(inflater, R.layout.activity_equiment_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEquimentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the layout's root parameters are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEquimentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEquimentCourseListBinding>inflateInternal(inflater, R.layout.activity_equiment_course_list, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_equiment_course_list.
   */
  public static ActivityEquimentCourseListBinding bind(@NonNull View view) {
    // Gets the binding for a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEquimentCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding type to produce for view, and the cast expects
    // that type.
    return (ActivityEquimentCourseListBinding)bind(component, view, R.layout.activity_equiment_course_list);
  }
}
