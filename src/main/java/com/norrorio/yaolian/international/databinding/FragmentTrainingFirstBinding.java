/*
 * Wraps the fragment_training_first layout, whose only exposed view is the RecyclerView kept in
 * the public final recyclerView field. The inflate overloads inflate
 * R.layout.fragment_training_first through ViewDataBinding.inflateInternal, either into a given
 * parent or with none. The bind overloads wrap a tree inflated elsewhere. Overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.yaolian.international.R;

/**
 * Typed handle to the views of R.layout.fragment_training_first. Every field is final and filled once by
 * the subclass constructor from its bindings array.
 */
public abstract class FragmentTrainingFirstBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameter order is alphabetical by field name, not layout order.
   */
  protected FragmentTrainingFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here; FragmentTrainingFirstBindingImpl supplies it from bindings slot 1.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentTrainingFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The attach decision is left to the caller; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainingFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTrainingFirstBinding>inflateInternal(inflater, R.layout.fragment_training_first, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrainingFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-less deprecated form, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainingFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root is returned detached and without a parent's layout
    // params.
    return ViewDataBinding.<FragmentTrainingFirstBinding>inflateInternal(inflater, R.layout.fragment_training_first, null, false, component);
  }

  @NonNull
  public static FragmentTrainingFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainingFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against R.layout.fragment_training_first and narrows it; a
    // view from another layout does not belong here.
    return (FragmentTrainingFirstBinding)bind(component, view, R.layout.fragment_training_first);
  }
}
