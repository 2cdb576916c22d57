/*
 * Exposes the four views of fragment_birthday that have ids as public final fields: three
 * WheelView pickers, year, month and day, plus a TextView called next. Instances come from the
 * static inflate and bind factories, which pass R.layout.fragment_birthday to ViewDataBinding.
 * Overloads without a component argument substitute DataBindingUtil.getDefaultComponent().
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

import com.contrarywind.view.WheelView;
import com.norrorio.yaolian.international.R;

/**
 * Typed handle to the views of R.layout.fragment_birthday. Every field is final and filled once by
 * the subclass constructor from its bindings array.
 */
public abstract class FragmentBirthdayBinding extends ViewDataBinding {
  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView next;

  @NonNull
  public final WheelView year;

  /**
   * The parameter order is alphabetical by field name, not layout order.
   */
  protected FragmentBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelView day, WheelView month, TextView next, WheelView year) {
    // Values are stored as given, with no casts or null checks; the subclass has already cast each
    // array slot to its view type.
    super(_bindingComponent, _root, _localFieldCount);
    this.day = day;
    this.month = month;
    this.next = next;
    this.year = year;
  }

  @NonNull
  public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only lends layout parameters; with true the inflated tree
    // is also added to it.
    return ViewDataBinding.<FragmentBirthdayBinding>inflateInternal(inflater, R.layout.fragment_birthday, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false leaves the root detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentBirthdayBinding>inflateInternal(inflater, R.layout.fragment_birthday, null, false, component);
  }

  @NonNull
  public static FragmentBirthdayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBirthdayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_birthday.
    return (FragmentBirthdayBinding)bind(component, view, R.layout.fragment_birthday);
  }
}
