/*
 * Gives code typed, final references to the five views of the body height and weight layout, plus
 * static ways to obtain them. The inflate overloads build the view tree from
 * R.layout.fragment_body_height_and_weight. The bind overloads wrap a tree that is already
 * inflated. Both paths go through ViewDataBinding, which creates the concrete binding for that
 * layout, and that binding's constructor fills the fields. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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
import com.norrorio.yaolian.international.ui.view.ScaleRulerView;

/**
 * Typed handle to the views of R.layout.fragment_body_height_and_weight. Every field is final and filled once by
 * the subclass constructor from its bindings array.
 */
public abstract class FragmentBodyHeightAndWeightBinding extends ViewDataBinding {
  /**
   * Set from slot 5 of the bindings array in FragmentBodyHeightAndWeightBindingImpl, even though
   * it is declared first here.
   */
  @NonNull
  public final TextView finish;

  /**
   * Set from slot 1.
   */
  @NonNull
  public final TextView height;

  /**
   * Set from slot 2; this and weightChoose (slot 4) are the only views held that are not
   * TextViews.
   */
  @NonNull
  public final ScaleRulerView scaleWheelViewHeight;

  /**
   * Set from slot 3.
   */
  @NonNull
  public final TextView weight;

  @NonNull
  public final ScaleRulerView weightChoose;

  /**
   * The parameter order is alphabetical by field name, not layout order.
   */
  protected FragmentBodyHeightAndWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView finish, TextView height, ScaleRulerView scaleWheelViewHeight, TextView weight,
      ScaleRulerView weightChoose) {
    // The local field count tells the base class how many observable fields to track; the subclass
    // passes 0, since this layout observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.finish = finish;
    this.height = height;
    this.scaleWheelViewHeight = scaleWheelViewHeight;
    this.weight = weight;
    this.weightChoose = weightChoose;
  }

  @NonNull
  public static FragmentBodyHeightAndWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBodyHeightAndWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<FragmentBodyHeightAndWeightBinding>inflateInternal(inflater, R.layout.fragment_body_height_and_weight, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBodyHeightAndWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBodyHeightAndWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and its XML layout
    // parameters have no parent to resolve against.
    return ViewDataBinding.<FragmentBodyHeightAndWeightBinding>inflateInternal(inflater, R.layout.fragment_body_height_and_weight, null, false, component);
  }

  @NonNull
  public static FragmentBodyHeightAndWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBodyHeightAndWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a ViewDataBinding for the view's layout, so this cast holds only if the view
    // came from fragment_body_height_and_weight.
    return (FragmentBodyHeightAndWeightBinding)bind(component, view, R.layout.fragment_body_height_and_weight);
  }
}
