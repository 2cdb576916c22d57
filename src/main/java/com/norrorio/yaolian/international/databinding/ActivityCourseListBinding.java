/*
 * Gives typed access to the views of the course list layout (R.layout.activity_course_list). Its
 * fields include several SwipeRecyclerView lists, the LinearLayoutCompat rows that hold them, a
 * SwipeRefreshLayout and an included toolbar binding. It declares no bindable variables, so
 * callers use it only to reach views. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, which returns the concrete subclass that supplies the views to the constructor.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.norrorio.yaolian.international.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityCourseListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SwipeRecyclerView durationRv;

  @NonNull
  public final SwipeRecyclerView levelRv;

  @NonNull
  public final LinearLayoutCompat llPartRv;

  @NonNull
  public final LinearLayoutCompat lllevelRv;

  @NonNull
  public final LinearLayoutCompat llseriesRv;

  @NonNull
  public final LinearLayoutCompat lltypeRv;

  @NonNull
  public final SwipeRecyclerView partRv;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRecyclerView seriesRv;

  @NonNull
  public final SwipeRecyclerView sortRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Holds the binding of the included toolbar layout, which keeps its own bindings rather than
   * being a plain view.
   */
  @NonNull
  public final IncludeToolbarBinding titleLayout;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final SwipeRecyclerView typeRv;

  /**
   * _localFieldCount tells the base class how many observed sources the subclass has; the views
   * are stored as given, so the subclass must pass them in this exact order.
   */
  protected ActivityCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, SwipeRecyclerView durationRv, SwipeRecyclerView levelRv,
      LinearLayoutCompat llPartRv, LinearLayoutCompat lllevelRv, LinearLayoutCompat llseriesRv,
      LinearLayoutCompat lltypeRv, SwipeRecyclerView partRv, SwipeRecyclerView recyclerView,
      SwipeRecyclerView seriesRv, SwipeRecyclerView sortRv, SwipeRefreshLayout swipeRefresh,
      IncludeToolbarBinding titleLayout, AppCompatTextView tv1, AppCompatTextView tv2,
      AppCompatTextView tv3, SwipeRecyclerView typeRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.durationRv = durationRv;
    this.levelRv = levelRv;
    this.llPartRv = llPartRv;
    this.lllevelRv = lllevelRv;
    this.llseriesRv = llseriesRv;
    this.lltypeRv = lltypeRv;
    this.partRv = partRv;
    this.recyclerView = recyclerView;
    this.seriesRv = seriesRv;
    this.sortRv = sortRv;
    this.swipeRefresh = swipeRefresh;
    this.titleLayout = titleLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.typeRv = typeRv;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseListBinding>inflateInternal(inflater, R.layout.activity_course_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is neither attached nor given a container's layout
   * parameters.
   */
  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseListBinding>inflateInternal(inflater, R.layout.activity_course_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_course_list instead of inflating a new
   * one.
   */
  public static ActivityCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base result, so the view must come from the activity_course_list layout.
   */
  @Deprecated
  public static ActivityCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCourseListBinding)bind(component, view, R.layout.activity_course_list);
  }
}
