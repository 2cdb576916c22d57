/*
 * Typed handle to the home layout: an ImageView, a ViewPager with a LinearLayout named indexDot,
 * three TextViews, a RecyclerView, a SwipeRecyclerView and a SwipeRefreshLayout. It declares no
 * bound variables, so after inflate or bind the caller sets up these views directly in code. Every
 * inflate and bind path names R.layout.fragment_home and goes through ViewDataBinding, which
 * builds the concrete subclass whose constructor fills the nine fields.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.norrorio.yaolian.international.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Typed handle to the views of R.layout.fragment_home. Every field is final and filled once by
 * the subclass constructor from its bindings array.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Set from slot 5 in FragmentHomeBindingImpl; the fields run alphabetically, so slot order and
   * field order differ.
   */
  @NonNull
  public final TextView calText;

  /**
   * Set from slot 4.
   */
  @NonNull
  public final TextView durationText;

  /**
   * Set from slot 6; this is a plain RecyclerView, unlike recyclerView in slot 9, which is a
   * SwipeRecyclerView.
   */
  @NonNull
  public final RecyclerView equipmentRecyclerView;

  /**
   * Set from slot 3.
   */
  @NonNull
  public final LinearLayout indexDot;

  /**
   * Set from slot 7.
   */
  @NonNull
  public final TextView more;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * Set from slot 1.
   */
  @NonNull
  public final ImageView scan;

  /**
   * Set from slot 8.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Set from slot 2.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter order is alphabetical by field name, not layout order.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView calText, TextView durationText, RecyclerView equipmentRecyclerView,
      LinearLayout indexDot, TextView more, SwipeRecyclerView recyclerView, ImageView scan,
      SwipeRefreshLayout swipeRefresh, ViewPager viewPager) {
    // Receives 0 from the subclass, which observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.calText = calText;
    this.durationText = durationText;
    this.equipmentRecyclerView = equipmentRecyclerView;
    this.indexDot = indexDot;
    this.more = more;
    this.recyclerView = recyclerView;
    this.scan = scan;
    this.swipeRefresh = swipeRefresh;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout parameters; attachToRoot decides whether the tree is
    // also added to it.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view belongs to a layout bound to another type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
