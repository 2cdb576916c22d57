/*
 * Declares the binding type for the activity_poster_3 layout, holding final references to
 * twenty-five of its views and offering static factories. It has the same views as
 * ActivityPoster1Binding except llWeight, tvWeight and tvWeightTip. Every inflate overload goes
 * through ViewDataBinding.inflateInternal with R.layout.activity_poster_3, and every bind overload
 * goes through ViewDataBinding.bind. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent(), and a concrete subclass supplies the views through the
 * protected constructor.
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
import com.norrorio.yaolian.international.ui.view.CircleImageView;

public abstract class ActivityPoster3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as the app's CircleImageView, so the concrete binding must cast the iv_head view to that
   * class.
   */
  @NonNull
  public final CircleImageView ivHead;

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

  /**
   * The view parameters come in field name order, not layout order, so a subclass must pass each
   * view in the matching position. _localFieldCount sets how many observed fields the base class
   * tracks.
   */
  protected ActivityPoster3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView imageView2, ImageView ivBg, CircleImageView ivHead,
      RelativeLayout rlDownload, RelativeLayout rlEdit, RelativeLayout rlFacebook,
      RelativeLayout rlInstagram, RelativeLayout rlPoster, RelativeLayout rlRandomImage,
      RelativeLayout rlShareText, RelativeLayout rlTiktok, RelativeLayout rlUploadImages,
      TextView title, TextView tvCount, TextView tvCountTip, TextView tvDay, TextView tvKcal,
      TextView tvKcalTip, TextView tvMonth, TextView tvName, TextView tvText, TextView tvTime,
      TextView tvTimeTip, TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.imageView2 = imageView2;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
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
  }

  @NonNull
  public static ActivityPoster3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; when attachToRoot is true, the inflated views are
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPoster3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged and may be null.
    return ViewDataBinding.<ActivityPoster3Binding>inflateInternal(inflater, R.layout.activity_poster_3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPoster3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPoster3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller gets a detached tree to add itself.
    return ViewDataBinding.<ActivityPoster3Binding>inflateInternal(inflater, R.layout.activity_poster_3, null, false, component);
  }

  @NonNull
  public static ActivityPoster3Binding bind(@NonNull View view) {
    // The view should be the root of an inflated activity_poster_3 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPoster3Binding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the activity_poster_3 layout id, then casts it to this type.
    return (ActivityPoster3Binding)bind(component, view, R.layout.activity_poster_3);
  }
}
