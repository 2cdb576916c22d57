/*
 * Declares the binding type for the activity_action_detail_2 layout: it holds final references to
 * a web view, an included toolbar binding and a video view, fixed once at construction. Static
 * inflate and bind methods build or attach an instance through the ViewDataBinding base class,
 * while the concrete subclass locates the views and runs the update cycle.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.R;
import com.norrorio.yaolian.international.video.EmptyControlVideo;

import im.delight.android.webview.AdvancedWebView;

public abstract class ActivityActionDetail2Binding extends ViewDataBinding {

  @NonNull
  public final AdvancedWebView advanceWebView;

  @NonNull
  public final IncludeToolbarBinding titleLayout;

  @NonNull
  public final EmptyControlVideo videoView;

  /**
   * Called by the subclass with views it has already located; the local field count sizes the base
   * class's table of observed slots.
   */
  protected ActivityActionDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvancedWebView advanceWebView, IncludeToolbarBinding titleLayout, EmptyControlVideo videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advanceWebView = advanceWebView;
    this.titleLayout = titleLayout;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityActionDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActionDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActionDetail2Binding>inflateInternal(inflater, R.layout.activity_action_detail_2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must place the returned root
   * view in a container itself.
   */
  @NonNull
  public static ActivityActionDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActionDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActionDetail2Binding>inflateInternal(inflater, R.layout.activity_action_detail_2, null, false, component);
  }

  /**
   * Attaches to a view tree already inflated from activity_action_detail_2 instead of inflating a
   * new one.
   */
  public static ActivityActionDetail2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActionDetail2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityActionDetail2Binding)bind(component, view, R.layout.activity_action_detail_2);
  }
}
