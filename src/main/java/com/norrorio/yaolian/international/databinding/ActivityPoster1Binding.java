/*
 * Declares the binding type for the activity_poster_1 layout: final references to twenty-eight of
 * its views, which are ImageViews, one CircleImageView, one LinearLayout, RelativeLayouts and
 * TextViews, plus static factories that create or look up a concrete binding. All inflate
 * overloads go through ViewDataBinding.inflateInternal with R.layout.activity_poster_1, and the
 * bind overloads go through ViewDataBinding.bind. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(). Callers reach the views through the public fields after
 * inflating or binding.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.R;
import com.norrorio.yaolian.international.ui.view.CircleImageView;

public abstract class ActivityPoster1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as the app's CircleImageView, so the layout's iv_head view must be of that class or the
   * cast in the concrete binding fails.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlFacebook;

  @NonNull
  public final RelativeLayout rlInstagram;

  @NonNull
  public final RelativeLayout rlPoster;

  @NonNull
  public final RelativeLayout rlRandomImage;

  @NonNull
  public final RelativeLayout rlShareText;

  @NonNull
  public final RelativeLayout rlTiktok;

  @NonNull
  public final RelativeLayout rlUploadImages;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountTip;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvKcalTip;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTip;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightTip;

  /**
   * Each view argument is stored in the field of the same name. The parameters are in field name
   * order, so a subclass passes, for example, the view mapped to slot 10 fourth, as ivHead.
   */
  protected ActivityPoster1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView imageView2, ImageView ivBg, CircleImageView ivHead,
      LinearLayout llWeight, RelativeLayout rlDownload, RelativeLayout rlEdit,
      RelativeLayout rlFacebook, RelativeLayout rlInstagram, RelativeLayout rlPoster,
      RelativeLayout rlRandomImage, RelativeLayout rlShareText, RelativeLayout rlTiktok,
      RelativeLayout rlUploadImages, TextView title, TextView tvCount, TextView tvCountTip,
      TextView tvDay, TextView tvKcal, TextView tvKcalTip, TextView tvMonth, TextView tvName,
      TextView tvText, TextView tvTime, TextView tvTimeTip, TextView tvWeek, TextView tvWeight,
      TextView tvWeightTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.imageView2 = imageView2;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.llWeight = llWeight;
    this.rlDownload = rlDownload;
    this.rlEdit = rlEdit;
    this.rlFacebook = rlFacebook;
    this.rlInstagram = rlInstagram;
    this.rlPoster = rlPoster;
    this.rlRandomImage = rlRandomImage;
    this.rlShareText = rlShareText;
    this.rlTiktok = rlTiktok;
    this.rlUploadImages = rlUploadImages;
    this.title = title;
    this.tvCount = tvCount;
    this.tvCountTip = tvCountTip;
    this.tvDay = tvDay;
    this.tvKcal = tvKcal;
    this.tvKcalTip = tvKcalTip;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvTimeTip = tvTimeTip;
    this.tvWeek = tvWeek;
    this.tvWeight = tvWeight;
    this.tvWeightTip = tvWeightTip;
  }

  @NonNull
  public static ActivityPoster1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot controls whether the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPoster1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPoster1Binding>inflateInternal(inflater, R.layout.activity_poster_1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPoster1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPoster1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached, and the caller must add it to a
    // view hierarchy.
    return ViewDataBinding.<ActivityPoster1Binding>inflateInternal(inflater, R.layout.activity_poster_1, null, false, component);
  }

  @NonNull
  public static ActivityPoster1Binding bind(@NonNull View view) {
    // The view passed in should be the root of an activity_poster_1 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPoster1Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view by the activity_poster_1 layout id and casts it
    // to this type.
    return (ActivityPoster1Binding)bind(component, view, R.layout.activity_poster_1);
  }
}
