/*
 * Holds typed references to the views of the activity_sport_data_detail layout and provides the
 * static entry points that create them. The inflate overloads without a component argument pass
 * DataBindingUtil's default component on to their deprecated twins. Those twins hand the fixed
 * layout id to ViewDataBinding.inflateInternal. bind routes through ViewDataBinding.bind in the
 * same way and casts the result. ActivitySportDataDetailBindingImpl pulls each view out of the
 * inflated tree and passes it to the constructor, so every field is set once and never reassigned.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.R;
import com.norrorio.yaolian.international.ui.view.BarChartView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivitySportDataDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout all;

  @NonNull
  public final BarChartView barChart;

  @NonNull
  public final TextView days;

  /**
   * A nested binding for the included title layout rather than a plain view. It keeps its own view
   * fields and pending work, which ActivitySportDataDetailBindingImpl forwards to it.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final RelativeLayout month;

  @NonNull
  public final SwipeRecyclerView rvSportList;

  @NonNull
  public final TextView tvCounts;

  @NonNull
  public final TextView tvDanwei;

  @NonNull
  public final TextView tvTrainCalories;

  @NonNull
  public final TextView tvTrainDay;

  @NonNull
  public final TextView tvTrainWeight;

  @NonNull
  public final RelativeLayout week;

  @NonNull
  public final RelativeLayout year;

  /**
   * _localFieldCount is the number of observed fields the base class tracks;
   * ActivitySportDataDetailBindingImpl passes 1, the slot for includeTitle. Arguments are taken in
   * declaration order, so adding a view means changing both this signature and the caller's casts.
   */
  protected ActivitySportDataDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout all, BarChartView barChart, TextView days,
      IncludeTitleBinding includeTitle, ImageView ivPoster, LinearLayout ll1, LinearLayout llTest,
      RelativeLayout month, SwipeRecyclerView rvSportList, TextView tvCounts, TextView tvDanwei,
      TextView tvTrainCalories, TextView tvTrainDay, TextView tvTrainWeight, RelativeLayout week,
      RelativeLayout year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.barChart = barChart;
    this.days = days;
    this.includeTitle = includeTitle;
    this.ivPoster = ivPoster;
    this.ll1 = ll1;
    this.llTest = llTest;
    this.month = month;
    this.rvSportList = rvSportList;
    this.tvCounts = tvCounts;
    this.tvDanwei = tvDanwei;
    this.tvTrainCalories = tvTrainCalories;
    this.tvTrainDay = tvTrainDay;
    this.tvTrainWeight = tvTrainWeight;
    this.week = week;
    this.year = year;
  }

  @NonNull
  public static ActivitySportDataDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not; the four-argument form below does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportDataDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySportDataDetailBinding>inflateInternal(inflater, R.layout.activity_sport_data_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySportDataDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the two-argument form passes a null root and attachToRoot false, so
    // the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportDataDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySportDataDetailBinding>inflateInternal(inflater, R.layout.activity_sport_data_detail, null, false, component);
  }

  public static ActivitySportDataDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportDataDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_sport_data_detail; the cast relies on the base lookup
    // returning the binding for that layout id.
    return (ActivitySportDataDetailBinding)bind(component, view, R.layout.activity_sport_data_detail);
  }
}
