/*
 * Holds typed references to the views of the activity_train_video layout, among them a
 * SampleCoverVideo, several image views, a RecyclerView and a text view. It provides static
 * factories that inflate that layout or bind to a view already inflated from it. Overloads without
 * a component pass DataBindingUtil's default one on to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fixed layout id. No bindable variables are declared, so the class
 * only exposes views.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.yaolian.international.R;
import com.norrorio.yaolian.international.app.widget.video.SampleCoverVideo;

public abstract class ActivityTrainVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final RecyclerView stateRecyclerView;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final SampleCoverVideo videoView;

  /**
   * ActivityTrainVideoBindingImpl passes 0 for _localFieldCount, since nothing is observed. It
   * supplies the views in this parameter order, which differs from their slot order in its
   * bindings array.
   */
  protected ActivityTrainVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivClose, ImageView ivLast, ImageView ivNext,
      ImageView ivPlayOrPause, RecyclerView stateRecyclerView, TextView tvCalories,
      SampleCoverVideo videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivPlayOrPause = ivPlayOrPause;
    this.stateRecyclerView = stateRecyclerView;
    this.tvCalories = tvCalories;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityTrainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument form does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrainVideoBinding>inflateInternal(inflater, R.layout.activity_train_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrainVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityTrainVideoBinding>inflateInternal(inflater, R.layout.activity_train_video, null, false, component);
  }

  public static ActivityTrainVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_train_video; the cast relies on the base lookup returning
    // the binding for that layout.
    return (ActivityTrainVideoBinding)bind(component, view, R.layout.activity_train_video);
  }
}
