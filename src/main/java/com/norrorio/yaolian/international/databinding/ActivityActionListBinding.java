/*
 * Declares the binding type for the activity_action_list layout, with final references to two
 * RecyclerViews, a TabLayout, a tag text view and an included toolbar binding, all fixed at
 * construction. It has no bindable variables; static inflate and bind methods create or attach
 * instances, and the concrete subclass finds the views and drives the update cycle.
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

import com.google.android.material.tabs.TabLayout;
import com.norrorio.yaolian.international.R;

public abstract class ActivityActionListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView actionList;

  @NonNull
  public final RecyclerView recyclerViewTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final IncludeToolbarBinding titleLayout;

  @NonNull
  public final TextView tvTag;

  /**
   * The subclass passes views in the order declared here, already found in the inflated tree; the
   * field count sizes the observed-slot table.
   */
  protected ActivityActionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView actionList, RecyclerView recyclerViewTab, TabLayout tabLayout,
      IncludeToolbarBinding titleLayout, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionList = actionList;
    this.recyclerViewTab = recyclerViewTab;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActionListBinding>inflateInternal(inflater, R.layout.activity_action_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must attach the
    // returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActionListBinding>inflateInternal(inflater, R.layout.activity_action_list, null, false, component);
  }

  public static ActivityActionListBinding bind(@NonNull View view) {
    // Binds to views already inflated from activity_action_list instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActionListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityActionListBinding)bind(component, view, R.layout.activity_action_list);
  }
}
