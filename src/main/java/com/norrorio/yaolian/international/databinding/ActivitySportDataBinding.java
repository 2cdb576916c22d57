/*
 * Holds typed references to every view of the activity_sport_data layout, so callers reach them as
 * fields instead of looking them up by id. The static inflate overloads build a new view tree from
 * that layout, and the bind overloads attach to a tree that is already inflated. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads that take it as Object. Each field is final and set exactly once by the protected
 * constructor, which a subclass calls after it has found and cast the views. Most views come in
 * groups that share a name: an rl container plus a Minutes and a Calories TextView for each
 * activity, and one more pair of totals.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.R;

public abstract class ActivitySportDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cxzcxzcz;

  @NonNull
  public final TextView dasdsadas;

  /**
   * Unlike the other fields this is a binding for an included layout, not a plain view.
   * ActivitySportDataBindingImpl registers it as a contained binding, so its invalidation,
   * pending-binding checks, lifecycle owner and rebinds follow this binding.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  /**
   * Nine numbered LinearLayout fields are declared (ll1 to ll7, ll9 and ll10), with no ll8. Code
   * that reaches them by number must not expect one.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll10;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout ll7;

  @NonNull
  public final LinearLayout ll9;

  /**
   * Every rl field from here to rlYoga except rlSportData shares its activity name with a
   * tvXxxMinutes and tvXxxCalories field below. For example, rlAbCoaster goes with
   * tvAbCoasterMinutes and tvAbCoasterCalories.
   */
  @NonNull
  public final RelativeLayout rlAbCoaster;

  @NonNull
  public final RelativeLayout rlAged;

  @NonNull
  public final RelativeLayout rlBasic;

  @NonNull
  public final RelativeLayout rlEllipticalMachine;

  @NonNull
  public final RelativeLayout rlExerciseBike;

  @NonNull
  public final RelativeLayout rlMassageGun;

  @NonNull
  public final RelativeLayout rlMassageIntelligentStrength;

  @NonNull
  public final RelativeLayout rlMassageWalk;

  @NonNull
  public final RelativeLayout rlMountaineering;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final RelativeLayout rlPowerStation;

  @NonNull
  public final RelativeLayout rlPregnancy;

  @NonNull
  public final RelativeLayout rlRecover;

  @NonNull
  public final RelativeLayout rlRowingMachines;

  @NonNull
  public final RelativeLayout rlRunning;

  @NonNull
  public final RelativeLayout rlSpinningBike;

  /**
   * Has no Minutes or Calories pair named after it. In the slot table of
   * ActivitySportDataBindingImpl, tv_total_minutes and tv_total_calories come right after
   * rl_sport_data (slots 4, 5 and 6).
   */
  @NonNull
  public final RelativeLayout rlSportData;

  @NonNull
  public final RelativeLayout rlStrengthTraining;

  @NonNull
  public final RelativeLayout rlVibrationMachine;

  @NonNull
  public final RelativeLayout rlYoga;

  @NonNull
  public final TextView sdsa;

  /**
   * The tv fields are ordered by activity name, with Calories before Minutes, and the constructor
   * takes them in the same order. The slot table in ActivitySportDataBindingImpl puts minutes
   * before calories, so tvAbCoasterCalories is bindings[38] and tvAbCoasterMinutes is
   * bindings[37].
   */
  @NonNull
  public final TextView tvAbCoasterCalories;

  @NonNull
  public final TextView tvAbCoasterMinutes;

  @NonNull
  public final TextView tvAgedCalories;

  @NonNull
  public final TextView tvAgedMinutes;

  @NonNull
  public final TextView tvBasicCalories;

  @NonNull
  public final TextView tvBasicMinutes;

  @NonNull
  public final TextView tvEllipticalMachineCalories;

  @NonNull
  public final TextView tvEllipticalMachineMinutes;

  @NonNull
  public final TextView tvExerciseBikeCalories;

  @NonNull
  public final TextView tvExerciseBikeMinutes;

  @NonNull
  public final TextView tvMassageGunCalories;

  @NonNull
  public final TextView tvMassageGunMinutes;

  @NonNull
  public final TextView tvMassageIntelligentStrengthCalories;

  @NonNull
  public final TextView tvMassageIntelligentStrengthMinutes;

  @NonNull
  public final TextView tvMassageWalkCalories;

  @NonNull
  public final TextView tvMassageWalkMinutes;

  @NonNull
  public final TextView tvMountaineeringCalories;

  @NonNull
  public final TextView tvMountaineeringMinutes;

  @NonNull
  public final TextView tvOtherCalories;

  @NonNull
  public final TextView tvOtherMinutes;

  @NonNull
  public final TextView tvPowerStationCalories;

  @NonNull
  public final TextView tvPowerStationMinutes;

  @NonNull
  public final TextView tvPregnancyCalories;

  @NonNull
  public final TextView tvPregnancyMinutes;

  @NonNull
  public final TextView tvRecoverCalories;

  @NonNull
  public final TextView tvRecoverMinutes;

  @NonNull
  public final TextView tvRowingMachinesCalories;

  @NonNull
  public final TextView tvRowingMachinesMinutes;

  @NonNull
  public final TextView tvRunningCalories;

  @NonNull
  public final TextView tvRunningMinutes;

  @NonNull
  public final TextView tvSpinningBikeCalories;

  @NonNull
  public final TextView tvSpinningBikeMinutes;

  @NonNull
  public final TextView tvStrengthTrainingCalories;

  @NonNull
  public final TextView tvStrengthTrainingMinutes;

  /**
   * Together with tvTotalMinutes, this is the only Minutes/Calories pair with no rl container of
   * the same name.
   */
  @NonNull
  public final TextView tvTotalCalories;

  @NonNull
  public final TextView tvTotalMinutes;

  @NonNull
  public final TextView tvVibrationMachineCalories;

  @NonNull
  public final TextView tvVibrationMachineMinutes;

  @NonNull
  public final TextView tvYogaCalories;

  @NonNull
  public final TextView tvYogaMinutes;

  /**
   * Receives every view already resolved and cast by the subclass. The parameters follow the field
   * order exactly, and many share a type (dozens of TextViews, for instance), so swapping two
   * arguments still compiles but points a field at the wrong view. _localFieldCount is the number
   * of observed slots the base class tracks; ActivitySportDataBindingImpl passes 1, for
   * includeTitle.
   */
  protected ActivitySportDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cxzcxzcz, TextView dasdsadas, IncludeTitleBinding includeTitle,
      LinearLayout ll1, LinearLayout ll10, LinearLayout ll2, LinearLayout ll3,
      LinearLayout ll4, LinearLayout ll5, LinearLayout ll6, LinearLayout ll7,
      LinearLayout ll9, RelativeLayout rlAbCoaster, RelativeLayout rlAged,
      RelativeLayout rlBasic, RelativeLayout rlEllipticalMachine,
      RelativeLayout rlExerciseBike, RelativeLayout rlMassageGun,
      RelativeLayout rlMassageIntelligentStrength, RelativeLayout rlMassageWalk,
      RelativeLayout rlMountaineering, RelativeLayout rlOther, RelativeLayout rlPowerStation,
      RelativeLayout rlPregnancy, RelativeLayout rlRecover, RelativeLayout rlRowingMachines,
      RelativeLayout rlRunning, RelativeLayout rlSpinningBike, RelativeLayout rlSportData,
      RelativeLayout rlStrengthTraining, RelativeLayout rlVibrationMachine,
      RelativeLayout rlYoga, TextView sdsa, TextView tvAbCoasterCalories,
      TextView tvAbCoasterMinutes, TextView tvAgedCalories, TextView tvAgedMinutes,
      TextView tvBasicCalories, TextView tvBasicMinutes, TextView tvEllipticalMachineCalories,
      TextView tvEllipticalMachineMinutes, TextView tvExerciseBikeCalories,
      TextView tvExerciseBikeMinutes, TextView tvMassageGunCalories,
      TextView tvMassageGunMinutes, TextView tvMassageIntelligentStrengthCalories,
      TextView tvMassageIntelligentStrengthMinutes, TextView tvMassageWalkCalories,
      TextView tvMassageWalkMinutes, TextView tvMountaineeringCalories,
      TextView tvMountaineeringMinutes, TextView tvOtherCalories, TextView tvOtherMinutes,
      TextView tvPowerStationCalories, TextView tvPowerStationMinutes,
      TextView tvPregnancyCalories, TextView tvPregnancyMinutes, TextView tvRecoverCalories,
      TextView tvRecoverMinutes, TextView tvRowingMachinesCalories,
      TextView tvRowingMachinesMinutes, TextView tvRunningCalories,
      TextView tvRunningMinutes, TextView tvSpinningBikeCalories,
      TextView tvSpinningBikeMinutes, TextView tvStrengthTrainingCalories,
      TextView tvStrengthTrainingMinutes, TextView tvTotalCalories,
      TextView tvTotalMinutes, TextView tvVibrationMachineCalories,
      TextView tvVibrationMachineMinutes, TextView tvYogaCalories,
      TextView tvYogaMinutes) {
    // The base class keeps the root view, the component and the observed-slot count; Java requires
    // this call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // These are straight one-to-one stores; nothing is looked up, checked or copied here.
    this.cxzcxzcz = cxzcxzcz;
    this.dasdsadas = dasdsadas;
    this.includeTitle = includeTitle;
    this.ll1 = ll1;
    this.ll10 = ll10;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.ll9 = ll9;
    this.rlAbCoaster = rlAbCoaster;
    this.rlAged = rlAged;
    this.rlBasic = rlBasic;
    this.rlEllipticalMachine = rlEllipticalMachine;
    this.rlExerciseBike = rlExerciseBike;
    this.rlMassageGun = rlMassageGun;
    this.rlMassageIntelligentStrength = rlMassageIntelligentStrength;
    this.rlMassageWalk = rlMassageWalk;
    this.rlMountaineering = rlMountaineering;
    this.rlOther = rlOther;
    this.rlPowerStation = rlPowerStation;
    this.rlPregnancy = rlPregnancy;
    this.rlRecover = rlRecover;
    this.rlRowingMachines = rlRowingMachines;
    this.rlRunning = rlRunning;
    this.rlSpinningBike = rlSpinningBike;
    this.rlSportData = rlSportData;
    this.rlStrengthTraining = rlStrengthTraining;
    this.rlVibrationMachine = rlVibrationMachine;
    this.rlYoga = rlYoga;
    this.sdsa = sdsa;
    this.tvAbCoasterCalories = tvAbCoasterCalories;
    this.tvAbCoasterMinutes = tvAbCoasterMinutes;
    this.tvAgedCalories = tvAgedCalories;
    this.tvAgedMinutes = tvAgedMinutes;
    this.tvBasicCalories = tvBasicCalories;
    this.tvBasicMinutes = tvBasicMinutes;
    this.tvEllipticalMachineCalories = tvEllipticalMachineCalories;
    this.tvEllipticalMachineMinutes = tvEllipticalMachineMinutes;
    this.tvExerciseBikeCalories = tvExerciseBikeCalories;
    this.tvExerciseBikeMinutes = tvExerciseBikeMinutes;
    this.tvMassageGunCalories = tvMassageGunCalories;
    this.tvMassageGunMinutes = tvMassageGunMinutes;
    this.tvMassageIntelligentStrengthCalories = tvMassageIntelligentStrengthCalories;
    this.tvMassageIntelligentStrengthMinutes = tvMassageIntelligentStrengthMinutes;
    this.tvMassageWalkCalories = tvMassageWalkCalories;
    this.tvMassageWalkMinutes = tvMassageWalkMinutes;
    this.tvMountaineeringCalories = tvMountaineeringCalories;
    this.tvMountaineeringMinutes = tvMountaineeringMinutes;
    this.tvOtherCalories = tvOtherCalories;
    this.tvOtherMinutes = tvOtherMinutes;
    this.tvPowerStationCalories = tvPowerStationCalories;
    this.tvPowerStationMinutes = tvPowerStationMinutes;
    this.tvPregnancyCalories = tvPregnancyCalories;
    this.tvPregnancyMinutes = tvPregnancyMinutes;
    this.tvRecoverCalories = tvRecoverCalories;
    this.tvRecoverMinutes = tvRecoverMinutes;
    this.tvRowingMachinesCalories = tvRowingMachinesCalories;
    this.tvRowingMachinesMinutes = tvRowingMachinesMinutes;
    this.tvRunningCalories = tvRunningCalories;
    this.tvRunningMinutes = tvRunningMinutes;
    this.tvSpinningBikeCalories = tvSpinningBikeCalories;
    this.tvSpinningBikeMinutes = tvSpinningBikeMinutes;
    this.tvStrengthTrainingCalories = tvStrengthTrainingCalories;
    this.tvStrengthTrainingMinutes = tvStrengthTrainingMinutes;
    this.tvTotalCalories = tvTotalCalories;
    this.tvTotalMinutes = tvTotalMinutes;
    this.tvVibrationMachineCalories = tvVibrationMachineCalories;
    this.tvVibrationMachineMinutes = tvVibrationMachineMinutes;
    this.tvYogaCalories = tvYogaCalories;
    this.tvYogaMinutes = tvYogaMinutes;
  }

  /**
   * With attachToRoot true and a non-null root, the new tree is added to root. With false, root
   * only supplies layout parameters and the tree stays detached.
   */
  @NonNull
  public static ActivitySportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload, so both
    // overloads build the same tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_sport_data and returns the binding for that
    // layout. The explicit type argument makes the result an ActivitySportDataBinding without a
    // cast.
    return ViewDataBinding.<ActivitySportDataBinding>inflateInternal(inflater, R.layout.activity_sport_data, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view at all. The two-argument overload passes a null root and
   * attachToRoot false, so the returned root is detached and has no parent layout parameters.
   */
  @NonNull
  public static ActivitySportDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with root and attach fixed to null and false.
    return ViewDataBinding.<ActivitySportDataBinding>inflateInternal(inflater, R.layout.activity_sport_data, null, false, component);
  }

  /**
   * Used for a view tree already built from activity_sport_data, rather than building a new one.
   * It delegates with the default component.
   */
  public static ActivitySportDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySportDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for this view and the activity_sport_data layout id. The
    // cast depends on the view having been inflated from that layout.
    return (ActivitySportDataBinding)bind(component, view, R.layout.activity_sport_data);
  }
}
