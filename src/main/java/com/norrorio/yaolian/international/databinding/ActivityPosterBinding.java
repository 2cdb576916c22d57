/*
 * Gives typed access to the views of the activity_poster layout. Each static inflate overload
 * either inflates the layout, or bind wraps a view tree already inflated from it. Both paths end
 * in ViewDataBinding, which creates the concrete subclass and hands the views it found to the
 * protected constructor. The short overloads fill in DataBindingUtil's default component and
 * delegate to the longer ones, so only the two component-taking inflate methods and the
 * component-taking bind name the layout resource. The view fields are final and set once, so they
 * can be read as soon as inflate or bind returns.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.R;
import com.norrorio.yaolian.international.ui.view.BarChartView2;
import com.norrorio.yaolian.international.ui.view.CircleImageView;

/**
 * Holds every view with an id from activity_poster. This binding has no layout variables, so it
 * has no variable setters or getters.
 */
public abstract class ActivityPosterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final BarChartView2 barChart;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlFacebook;

  @NonNull
  public final RelativeLayout rlInstagram;

  @NonNull
  public final RelativeLayout rlPoster;

  @NonNull
  public final RelativeLayout rlShareText;

  @NonNull
  public final RelativeLayout rlTiktok;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvDanwei;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  /**
   * Called by the concrete subclass with views it has already looked up and cast. The parameter
   * order must match the order in which the subclass passes its array slots, or a field would hold
   * the wrong view. _localFieldCount tells the base class how many observed fields to track; the
   * subclass passes 0 here.
   */
  protected ActivityPosterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, BarChartView2 barChart, CircleImageView ivHead, RelativeLayout rlDownload, RelativeLayout rlEdit, RelativeLayout rlFacebook, RelativeLayout rlInstagram, RelativeLayout rlPoster, RelativeLayout rlShareText, RelativeLayout rlTiktok, TextView tvCal, TextView tvDanwei, TextView tvDate, TextView tvDay, TextView tvDays, TextView tvName, TextView tvText, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.barChart = barChart;
    this.ivHead = ivHead;
    this.rlDownload = rlDownload;
    this.rlEdit = rlEdit;
    this.rlFacebook = rlFacebook;
    this.rlInstagram = rlInstagram;
    this.rlPoster = rlPoster;
    this.rlShareText = rlShareText;
    this.rlTiktok = rlTiktok;
    this.tvCal = tvCal;
    this.tvDanwei = tvDanwei;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvDays = tvDays;
    this.tvName = tvName;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_poster into root and attaches it only when attachToRoot is
    // true. It returns the binding built for the new view tree.
    return ViewDataBinding.<ActivityPosterBinding>inflateInternal(inflater, R.layout.activity_poster, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation as the three-argument overload, but with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is unattached and the caller must
    // add it to a window or parent.
    return ViewDataBinding.<ActivityPosterBinding>inflateInternal(inflater, R.layout.activity_poster, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_poster.
   */
  public static ActivityPosterBinding bind(@NonNull View view) {
    // Delegates with the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPosterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds or finds the binding for this view under the activity_poster layout id,
    // which is why the cast to this type holds.
    return (ActivityPosterBinding)bind(component, view, R.layout.activity_poster);
  }
}
