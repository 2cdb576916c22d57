/*
 * Gives typed access to fragment_ble_succeed, exposing one SwipeRecyclerView, recyclerView, next
 * to the root that the base binding holds. Each static inflate and bind factory ends in a
 * ViewDataBinding call with R.layout.fragment_ble_succeed. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Typed handle to the views of R.layout.fragment_ble_succeed. Every field is final and filled once by
 * the subclass constructor from its bindings array.
 */
public abstract class FragmentBleSucceedBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * The parameter order is alphabetical by field name, not layout order.
   */
  protected FragmentBleSucceedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView recyclerView) {
    // recyclerView is stored after the base constructor; the subclass has already cast it from its
    // array slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentBleSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false root only supplies layout parameters.
    return ViewDataBinding.<FragmentBleSucceedBinding>inflateInternal(inflater, R.layout.fragment_ble_succeed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBleSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Giving no parent means the returned root is unattached and has no parent layout parameters.
    return ViewDataBinding.<FragmentBleSucceedBinding>inflateInternal(inflater, R.layout.fragment_ble_succeed, null, false, component);
  }

  @NonNull
  public static FragmentBleSucceedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleSucceedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_ble_succeed.
    return (FragmentBleSucceedBinding)bind(component, view, R.layout.fragment_ble_succeed);
  }
}
