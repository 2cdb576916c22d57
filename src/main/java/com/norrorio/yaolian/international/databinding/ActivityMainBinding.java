/*
 * Declares the main screen's two handles, a BottomNavigationView and a ViewPager2, plus static
 * inflate and bind entry points. Inflation routes through ViewDataBinding.inflateInternal with
 * R.layout.activity_main; binding an existing root looks up the generated class by that same
 * layout id and casts it.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norrorio.yaolian.international.R;

/**
 * Holds every view with an id from activity_main. This binding has no layout variables, so it
 * has no variable setters or getters.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView navigationView;

  @NonNull
  public final ViewPager2 viewPager2;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView navigationView, ViewPager2 viewPager2) {
    // Stores the views as given; the concrete subclass passes navigationView before viewPager2
    // whatever their slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationView = navigationView;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller-chosen parent and attach flag go straight to the inflater.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_main.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    // Uses the default component; the lookup is by R.layout.activity_main.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
