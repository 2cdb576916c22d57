/*
 * Base binding for activity_body_date. Its constructor keeps the two RecyclerViews, the noData
 * text and the included toolbar binding as final fields. The static methods create a binding
 * either by inflating the layout or from an already inflated root view. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones that take it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.yaolian.international.R;

/**
 * Holds every view with an id from activity_body_date. This binding has no layout variables, so it
 * has no variable setters or getters.
 */
public abstract class ActivityBodyDateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView data;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeToolbarBinding titleLayout;

  /**
   * _localFieldCount is how many observable fields the subclass watches;
   * ActivityBodyDateBindingImpl passes 1, for titleLayout.
   */
  protected ActivityBodyDateBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView data, TextView noData, RecyclerView recyclerView, IncludeToolbarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.data = data;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityBodyDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBodyDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBodyDateBinding>inflateInternal(inflater, R.layout.activity_body_date, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBodyDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBodyDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBodyDateBinding>inflateInternal(inflater, R.layout.activity_body_date, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_body_date.
   */
  public static ActivityBodyDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBodyDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by the layout id, and the result is cast to this type.
    return (ActivityBodyDateBinding)bind(component, view, R.layout.activity_body_date);
  }
}
