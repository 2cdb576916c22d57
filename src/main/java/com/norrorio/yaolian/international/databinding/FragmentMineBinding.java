/*
 * Gives callers typed access to fourteen views of the fragment_mine layout: two ImageViews, eight
 * RelativeLayouts and four TextViews. The inflate overloads inflate R.layout.fragment_mine through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that is already
 * inflated. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the deprecated ones that take it. On every path, FragmentMineBindingImpl's constructor hands
 * each view to the protected constructor, which keeps it in a public final field.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.R;

/**
 * Typed handle to the views of R.layout.fragment_mine. Every field is final and filled once by
 * the subclass constructor from its bindings array.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final RelativeLayout rlBodyData;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlExit;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlSportData;

  @NonNull
  public final RelativeLayout rlSportsRiskNotice;

  @NonNull
  public final TextView tvBmi;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWeight;

  /**
   * The parameter order is alphabetical by field name, not layout order.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEdit, ImageView ivHead, RelativeLayout rlAgreement, RelativeLayout rlBodyData,
      RelativeLayout rlCancel, RelativeLayout rlExit, RelativeLayout rlFeedback,
      RelativeLayout rlPrivacyPolicy, RelativeLayout rlSportData,
      RelativeLayout rlSportsRiskNotice, TextView tvBmi, TextView tvHeight, TextView tvName,
      TextView tvWeight) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // FragmentMineBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.ivHead = ivHead;
    this.rlAgreement = rlAgreement;
    this.rlBodyData = rlBodyData;
    this.rlCancel = rlCancel;
    this.rlExit = rlExit;
    this.rlFeedback = rlFeedback;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlSportData = rlSportData;
    this.rlSportsRiskNotice = rlSportsRiskNotice;
    this.tvBmi = tvBmi;
    this.tvHeight = tvHeight;
    this.tvName = tvName;
    this.tvWeight = tvWeight;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into the given parent, attaching only when attachToRoot is true, with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding typed by the type parameter;
    // the parent and attach flag pass through unchanged.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is not attached and gets no layout params
    // from a parent, so the caller must place it in a hierarchy.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    // Use this for a tree inflated elsewhere, for example by a fragment's own inflater call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against R.layout.fragment_mine and narrows it to this type, so
    // the view must come from that layout.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
