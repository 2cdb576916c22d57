/*
 * Declares the public face of the activity_error binding, which exposes no views, variables or
 * included layouts. Its static inflate and bind overloads all end in ViewDataBinding's
 * inflateInternal or bind with this layout id. They use the default component when none is given.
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

/**
 * Holds every view with an id from activity_error. This binding has no layout variables, so it
 * has no variable setters or getters.
 */
public abstract class ActivityErrorBinding extends ViewDataBinding {
  /**
   * Takes no views, and the subclass passes zero local fields.
   */
  protected ActivityErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityErrorBinding>inflateInternal(inflater, R.layout.activity_error, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityErrorBinding>inflateInternal(inflater, R.layout.activity_error, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_error.
   */
  public static ActivityErrorBinding bind(@NonNull View view) {
    // Gets the binding for a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding type for view, and the cast expects that
    // type.
    return (ActivityErrorBinding)bind(component, view, R.layout.activity_error);
  }
}
