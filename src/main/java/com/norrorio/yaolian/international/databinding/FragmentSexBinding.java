/*
 * Exposes three TextViews of the fragment_sex layout as the public final fields man, next and
 * woman. Callers get an instance from the inflate overloads, which inflate R.layout.fragment_sex
 * through ViewDataBinding.inflateInternal, or from the bind overloads, which wrap a tree already
 * inflated. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated forms.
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
 * Typed handle to the views of R.layout.fragment_sex. Every field is final and filled once by
 * the subclass constructor from its bindings array.
 */
public abstract class FragmentSexBinding extends ViewDataBinding {
  @NonNull
  public final TextView man;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView woman;

  /**
   * The parameter order is alphabetical by field name, not layout order.
   */
  protected FragmentSexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView man, TextView next, TextView woman) {
    // The superclass is set up with the component, root and observed-field count before the three
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.man = man;
    this.next = next;
    this.woman = woman;
  }

  @NonNull
  public static FragmentSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument form with the default component; the parent and
    // attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSexBinding>inflateInternal(inflater, R.layout.fragment_sex, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the returned root stands alone until the caller adds it to a
    // hierarchy.
    return ViewDataBinding.<FragmentSexBinding>inflateInternal(inflater, R.layout.fragment_sex, null, false, component);
  }

  @NonNull
  public static FragmentSexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSexBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against R.layout.fragment_sex and narrows it to this type.
    return (FragmentSexBinding)bind(component, view, R.layout.fragment_sex);
  }
}
