/*
 * Gives typed access to R.layout.activity_welcome, which holds a BannerViewPager and an ImageView,
 * plus one layout variable, click, of type WelcomeActivity.ProxyClick. The getter reads mClick
 * directly; the setter is abstract and is supplied by the concrete binding. The inflate and bind
 * overloads route through ViewDataBinding with the activity_welcome layout id. Those without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.R;
import com.norrorio.yaolian.international.ui.activity.WelcomeActivity;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Holds every view with an id from activity_welcome.
 * The click variable is called from welcomeImage.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ImageView welcomeImage;

  @Bindable
  protected WelcomeActivity.ProxyClick mClick;

  /**
   * click is not a constructor argument; it is filled later through setClick.
   */
  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerViewPager bannerView, ImageView welcomeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.welcomeImage = welcomeImage;
  }

  public abstract void setClick(@Nullable WelcomeActivity.ProxyClick click);

  @Nullable
  public WelcomeActivity.ProxyClick getClick() {
    // Returns null if no handler has been set.
    return mClick;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the new root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent layout parameters.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_welcome.
   */
  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class the lookup creates for the view.
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}
