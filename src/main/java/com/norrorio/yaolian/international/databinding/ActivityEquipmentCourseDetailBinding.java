/*
 * Declares the public face of the activity_equipment_course_detail binding: a cover image, a tab
 * layout, a view pager, the included toolbar binding, and static factories. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with this layout id. The subclass
 * fills the fields.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norrorio.yaolian.international.R;

/**
 * Holds every view with an id from activity_equipment_course_detail. This binding has no layout variables, so it
 * has no variable setters or getters.
 */
public abstract class ActivityEquipmentCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is a binding for the included toolbar layout rather than a view, and the toolbar's views
   * are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding titleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called by the subclass with views taken from its bindings array, along with the number of
   * observed local fields.
   */
  protected ActivityEquipmentCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, TabLayout tabLayout, IncludeToolbarBinding titleLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityEquipmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEquipmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEquipmentCourseDetailBinding>inflateInternal(inflater, R.layout.activity_equipment_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEquipmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEquipmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEquipmentCourseDetailBinding>inflateInternal(inflater, R.layout.activity_equipment_course_detail, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_equipment_course_detail.
   */
  public static ActivityEquipmentCourseDetailBinding bind(@NonNull View view) {
    // Gets the binding for a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEquipmentCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding type to create for view, and the cast expects
    // that type.
    return (ActivityEquipmentCourseDetailBinding)bind(component, view, R.layout.activity_equipment_course_detail);
  }
}
