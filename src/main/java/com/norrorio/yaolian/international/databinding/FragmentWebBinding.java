/*
 * Handle for the fragment_web layout, which exposes no views, so the binding adds no fields to
 * ViewDataBinding. The inflate overloads inflate R.layout.fragment_web through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree inflated elsewhere. The
 * forms without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated forms.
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
 * Typed handle to the views of R.layout.fragment_web. Every field is final and filled once by
 * the subclass constructor from its bindings array.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {
  protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // With no views to store, construction is only the base setup.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into the parent when given, attaching only if attachToRoot is true.
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller places the returned root.
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, component);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against R.layout.fragment_web and narrows it to this type.
    return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
  }
}
