/*
 * Holds typed references to the views of the activity_test layout plus one bindable ClickProxy
 * variable. It offers the same inflate and bind factories as the other bindings, keyed to the
 * activity_test layout id. setClick is left to ActivityTestBindingImpl, which stores the proxy in
 * mClick and flags a rebind; getClick reads that field back.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.R;
import com.norrorio.yaolian.international.ui.activity.TestActivity;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView deviceText;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView optionBtn;

  @NonNull
  public final AppCompatSpinner spinner;

  /**
   * Read at click time by ActivityTestBindingImpl's callback dispatcher; while it is null the four
   * wired buttons do nothing.
   */
  @Bindable
  protected TestActivity.ClickProxy mClick;

  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView deviceText, AppCompatTextView infoText, AppCompatTextView optionBtn,
      AppCompatSpinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceText = deviceText;
    this.infoText = infoText;
    this.optionBtn = optionBtn;
    this.spinner = spinner;
  }

  /**
   * ActivityTestBindingImpl stores the proxy, notifies property observers and requests a rebind.
   */
  public abstract void setClick(@Nullable TestActivity.ClickProxy click);

  /**
   * Null until setClick has been called, or after null has been set.
   */
  @Nullable
  public TestActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_test; the cast assumes the base lookup returns the binding
    // for that layout.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
