/*
 * Gives typed access to fragment_action_library, which hands no child views to this class, so
 * callers reach it only through the root held by the base binding. The inflate and bind overloads
 * differ only in the parent and component they pass. Those without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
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
 * Typed handle to the views of R.layout.fragment_action_library. Every field is final and filled once by
 * the subclass constructor from its bindings array.
 */
public abstract class FragmentActionLibraryBinding extends ViewDataBinding {
  /**
   * No views are taken here; the local field count goes straight to the base class.
   */
  protected FragmentActionLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentActionLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActionLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // view is also added to it.
    return ViewDataBinding.<FragmentActionLibraryBinding>inflateInternal(inflater, R.layout.fragment_action_library, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActionLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActionLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root stays unattached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<FragmentActionLibraryBinding>inflateInternal(inflater, R.layout.fragment_action_library, null, false, component);
  }

  @NonNull
  public static FragmentActionLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActionLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_action_library.
    return (FragmentActionLibraryBinding)bind(component, view, R.layout.fragment_action_library);
  }
}
