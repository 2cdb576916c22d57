/*
 * Gives typed access to fragment_ble_close: one TextView, retry, alongside the root kept by the
 * base binding. The static inflate and bind factories all end in ViewDataBinding calls with
 * R.layout.fragment_ble_close. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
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

import com.norrorio.yaolian.international.R;

/**
 * Typed handle to the views of R.layout.fragment_ble_close. Every field is final and filled once by
 * the subclass constructor from its bindings array.
 */
public abstract class FragmentBleCloseBinding extends ViewDataBinding {
  @NonNull
  public final TextView retry;

  /**
   * The parameter order is alphabetical by field name, not layout order.
   */
  protected FragmentBleCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView retry) {
    // retry is assigned after the base constructor returns; it is the single view the subclass
    // hands over.
    super(_bindingComponent, _root, _localFieldCount);
    this.retry = retry;
  }

  @NonNull
  public static FragmentBleCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentBleCloseBinding>inflateInternal(inflater, R.layout.fragment_ble_close, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBleCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the root comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentBleCloseBinding>inflateInternal(inflater, R.layout.fragment_ble_close, null, false, component);
  }

  @NonNull
  public static FragmentBleCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleCloseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from fragment_ble_close.
    return (FragmentBleCloseBinding)bind(component, view, R.layout.fragment_ble_close);
  }
}
