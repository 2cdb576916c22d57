/*
 * Typed view handle for the classes layout, holding its AppBarLayout, SwipeRefreshLayout, title
 * LinearLayout and three SwipeRecyclerView lists. It also holds one bound variable of type
 * ClassesFragment.ClickProxy. Callers create it with an inflate overload or wrap an existing tree
 * with bind, both resolved against R.layout.fragment_classes, and then pass a ClickProxy to
 * setClick. The concrete subclass stores that proxy in mClick and reads it when the layout's
 * clickable TextView is tapped. getClick therefore returns whatever was last set, or null before
 * any call.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.norrorio.yaolian.international.R;
import com.norrorio.yaolian.international.ui.fragment.ClassesFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Typed handle to the views of R.layout.fragment_classes. Every field is final and filled once by
 * the subclass constructor from its bindings array.
 */
public abstract class FragmentClassesBinding extends ViewDataBinding {
  /**
   * Set from bindings slot 4 in FragmentClassesBindingImpl.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Set from slot 6; the three list fields come from slots 5, 6 and 7.
   */
  @NonNull
  public final SwipeRecyclerView equipmentCourseRecyclerView;

  @NonNull
  public final SwipeRecyclerView recommendCourseRecyclerView;

  /**
   * Set from slot 3.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Set from slot 2, the first id-bearing view after the tagged TextView in slot 1.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final SwipeRecyclerView typeRecyclerView;

  @Bindable
  protected ClassesFragment.ClickProxy mClick;

  /**
   * The parameter order is alphabetical by field name, not layout order.
   */
  protected FragmentClassesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, SwipeRecyclerView equipmentCourseRecyclerView,
      SwipeRecyclerView recommendCourseRecyclerView, SwipeRefreshLayout swipeRefresh,
      LinearLayout titleLayout, SwipeRecyclerView typeRecyclerView) {
    // The subclass passes 0 here, since it tracks no observable field.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.equipmentCourseRecyclerView = equipmentCourseRecyclerView;
    this.recommendCourseRecyclerView = recommendCourseRecyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleLayout = titleLayout;
    this.typeRecyclerView = typeRecyclerView;
  }

  /**
   * The subclass stores the proxy in mClick, sets its dirty bit, announces BR.click and requests a
   * rebind.
   */
  public abstract void setClick(@Nullable ClassesFragment.ClickProxy click);

  @Nullable
  public ClassesFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload below takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassesBinding>inflateInternal(inflater, R.layout.fragment_classes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, for callers that add the root view themselves.
    return ViewDataBinding.<FragmentClassesBinding>inflateInternal(inflater, R.layout.fragment_classes, null, false, component);
  }

  @NonNull
  public static FragmentClassesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout maps to this binding type.
    return (FragmentClassesBinding)bind(component, view, R.layout.fragment_classes);
  }
}
