/*
 * Base binding for activity_course_action. The constructor keeps eight views of the layout as
 * final fields: the app bar, tab and flow tag layouts, two SwipeRecyclerViews, the swipe refresh
 * layout, a name text and the included toolbar binding. The static inflate overloads build it from
 * the layout, with or without a parent, and the bind overloads wrap a root view already inflated
 * from it. The overloads without a component fall back to DataBindingUtil's default component.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norrorio.yaolian.international.R;
import com.norrorio.yaolian.international.app.widget.FlowTagLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Holds every view with an id from activity_course_action. This binding has no layout variables, so it
 * has no variable setters or getters.
 */
public abstract class ActivityCourseActionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FlowTagLayout flowTagLayout;

  @NonNull
  public final SwipeRecyclerView partRv;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final IncludeToolbarBinding titleLayout;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters follow the field order. partRv and recyclerView share a type, so passing them
   * swapped would compile and put each list in the other's field.
   */
  protected ActivityCourseActionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, FlowTagLayout flowTagLayout, SwipeRecyclerView partRv, SwipeRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TabLayout tabLayout, IncludeToolbarBinding titleLayout, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.flowTagLayout = flowTagLayout;
    this.partRv = partRv;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityCourseActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the view joins it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for the layout id given here, typed by the explicit type
    // argument.
    return ViewDataBinding.<ActivityCourseActionBinding>inflateInternal(inflater, R.layout.activity_course_action, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseActionBinding>inflateInternal(inflater, R.layout.activity_course_action, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_course_action.
   */
  public static ActivityCourseActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by layout id, and the result is cast to this type.
    return (ActivityCourseActionBinding)bind(component, view, R.layout.activity_course_action);
  }
}
