/*
 * Gives typed access to the views of the course detail layout (R.layout.activity_course_detail).
 * Each public final field holds one view from that layout, and two bindable slots hold the
 * screen's CourseDetailViewModel and its click proxy. Callers get an instance through the static
 * inflate or bind factories, which hand the layout id to ViewDataBinding and get back a concrete
 * subclass. That subclass passes the views to the constructor and implements the two abstract
 * setters that push new values into the layout.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norrorio.yaolian.international.R;
import com.norrorio.yaolian.international.app.widget.LevelView;
import com.norrorio.yaolian.international.app.widget.video.SampleCoverVideo;
import com.norrorio.yaolian.international.ui.activity.course.CourseDetailActivity;
import com.norrorio.yaolian.international.viewmodel.state.CourseDetailViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout calLayout;

  @NonNull
  public final AppCompatTextView calText;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final SwipeRecyclerView container;

  @NonNull
  public final TextView courseIntroduce;

  @NonNull
  public final ConstraintLayout durationLayout;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Holds the binding of an included toolbar layout rather than a plain view, so it has its own
   * bindings that the subclass refreshes together with this one.
   */
  @NonNull
  public final IncludeToolbarBinding titleLayout;

  @NonNull
  public final AppCompatTextView tvEquipment;

  @NonNull
  public final AppCompatTextView tvT;

  @NonNull
  public final SampleCoverVideo videoView;

  /**
   * Current view model, returned by getViewmodel; the shown subclass writes it in setViewmodel and
   * reads it when it recomputes bound values.
   */
  @Bindable
  protected CourseDetailViewModel mViewmodel;

  /**
   * Current click proxy; the shown subclass reads it when tvT is clicked, not when views are
   * rebound.
   */
  @Bindable
  protected CourseDetailActivity.ClickProxy mClick;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass tracks; each
   * view argument is stored as given, so the subclass must pass them in exactly this order.
   */
  protected ActivityCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout calLayout, AppCompatTextView calText,
      CollapsingToolbarLayout collapsingToolbarLayout, SwipeRecyclerView container,
      TextView courseIntroduce, ConstraintLayout durationLayout, AppCompatTextView durationText,
      ImageView ivShow, LevelView levelView, AppCompatTextView nameText,
      IncludeToolbarBinding titleLayout, AppCompatTextView tvEquipment, AppCompatTextView tvT,
      SampleCoverVideo videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.calLayout = calLayout;
    this.calText = calText;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.courseIntroduce = courseIntroduce;
    this.durationLayout = durationLayout;
    this.durationText = durationText;
    this.ivShow = ivShow;
    this.levelView = levelView;
    this.nameText = nameText;
    this.titleLayout = titleLayout;
    this.tvEquipment = tvEquipment;
    this.tvT = tvT;
    this.videoView = videoView;
  }

  /**
   * Abstract so the subclass can mark the matching dirty bit and ask for a rebind after storing
   * the value; null is accepted.
   */
  public abstract void setViewmodel(@Nullable CourseDetailViewModel viewmodel);

  public CourseDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable CourseDetailActivity.ClickProxy click);

  public CourseDetailActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new view is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_course_detail instead of inflating a new
   * one.
   */
  public static ActivityCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base result, so the view must come from the activity_course_detail layout.
   */
  @Deprecated
  public static ActivityCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCourseDetailBinding)bind(component, view, R.layout.activity_course_detail);
  }
}
