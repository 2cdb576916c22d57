/*
 * Typed access to four views of fragment_training_second: the ImageViews ivLeft and ivRight, a
 * SeekBar, and the TextView tvWeight. The inflate overloads inflate
 * R.layout.fragment_training_second through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing tree. The forms without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms.
 * FragmentTrainingSecondBindingImpl's constructor supplies each view, and the protected
 * constructor here keeps it in a final field.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.R;

/**
 * Typed handle to the views of R.layout.fragment_training_second. Every field is final and filled once by
 * the subclass constructor from its bindings array.
 */
public abstract class FragmentTrainingSecondBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvWeight;

  /**
   * The parameter order is alphabetical by field name, not layout order.
   */
  protected FragmentTrainingSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, ImageView ivRight, SeekBar seekBar, TextView tvWeight) {
    // Sets up the base binding with the observed-field count; the concrete class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.seekBar = seekBar;
    this.tvWeight = tvWeight;
  }

  @NonNull
  public static FragmentTrainingSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainingSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id into the parent when one is given and returns the
    // typed binding.
    return ViewDataBinding.<FragmentTrainingSecondBinding>inflateInternal(inflater, R.layout.fragment_training_second, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrainingSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainingSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent-less inflate: the root comes back detached and without layout params from a parent.
    return ViewDataBinding.<FragmentTrainingSecondBinding>inflateInternal(inflater, R.layout.fragment_training_second, null, false, component);
  }

  @NonNull
  public static FragmentTrainingSecondBinding bind(@NonNull View view) {
    // For a view tree inflated elsewhere; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainingSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against R.layout.fragment_training_second and narrows it to
    // this type.
    return (FragmentTrainingSecondBinding)bind(component, view, R.layout.fragment_training_second);
  }
}
