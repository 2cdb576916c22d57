/*
 * Gives typed access to R.layout.activity_search_ble: a FrameLayout container and the binding of
 * an included toolbar, which is exposed as titleLayout rather than as a bare view. The static
 * inflate and bind overloads route through ViewDataBinding with the activity_search_ble layout id.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.R;

/**
 * Holds every view with an id from activity_search_ble. This binding has no layout variables, so it
 * has no variable setters or getters.
 */
public abstract class ActivitySearchBleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layout;

  /**
   * The toolbar is reached through its own binding, so its views are read as fields of titleLayout
   * rather than looked up on this root.
   */
  @NonNull
  public final IncludeToolbarBinding titleLayout;

  /**
   * Subclasses pass a local field count that covers titleLayout, because titleLayout is watched
   * for changes like an observable field.
   */
  protected ActivitySearchBleBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout layout, IncludeToolbarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivitySearchBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the returned binding's root is already added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBleBinding>inflateInternal(inflater, R.layout.activity_search_ble, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view.
    return ViewDataBinding.<ActivitySearchBleBinding>inflateInternal(inflater, R.layout.activity_search_ble, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_search_ble.
   */
  public static ActivitySearchBleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBleBinding bind(@NonNull View view, @Nullable Object component) {
    // The activity_search_ble id picks the binding class created for the given view.
    return (ActivitySearchBleBinding)bind(component, view, R.layout.activity_search_ble);
  }
}
