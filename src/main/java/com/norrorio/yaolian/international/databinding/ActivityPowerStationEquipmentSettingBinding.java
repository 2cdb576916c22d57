/*
 * Gives typed access to the views of activity_power_station_equipment_setting, including
 * titleLayout, which is the binding of an included toolbar layout rather than a plain view. The
 * static inflate and bind methods all reach ViewDataBinding, which builds the concrete subclass.
 * The overloads without a component fill in DataBindingUtil's default one, so only the
 * component-taking methods name the layout resource. Fields are final and filled once by the
 * protected constructor.
 */
package com.norrorio.yaolian.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.R;

/**
 * Holds every view with an id from activity_power_station_equipment_setting. This binding has no layout variables, so it
 * has no variable setters or getters.
 */
public abstract class ActivityPowerStationEquipmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceName;

  @NonNull
  public final LinearLayout llSetwifi;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView state;

  /**
   * A nested binding: the toolbar's own views are reached through it, and the concrete subclass
   * keeps it in step with this binding.
   */
  @NonNull
  public final IncludeToolbarBinding titleLayout;

  /**
   * Parameters arrive in the order in which the subclass passes its slots. The subclass passes 1
   * for _localFieldCount, which covers titleLayout as the one observed field.
   */
  protected ActivityPowerStationEquipmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView deviceName, LinearLayout llSetwifi, LinearLayout llVoice, LinearLayout llVolume, TextView name, TextView state, IncludeToolbarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceName = deviceName;
    this.llSetwifi = llSetwifi;
    this.llVoice = llVoice;
    this.llVolume = llVolume;
    this.name = name;
    this.state = state;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityPowerStationEquipmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPowerStationEquipmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true.
    return ViewDataBinding.<ActivityPowerStationEquipmentSettingBinding>inflateInternal(inflater, R.layout.activity_power_station_equipment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPowerStationEquipmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPowerStationEquipmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityPowerStationEquipmentSettingBinding>inflateInternal(inflater, R.layout.activity_power_station_equipment_setting, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_power_station_equipment_setting.
   */
  public static ActivityPowerStationEquipmentSettingBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPowerStationEquipmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here is
    // activity_power_station_equipment_setting.
    return (ActivityPowerStationEquipmentSettingBinding)bind(component, view, R.layout.activity_power_station_equipment_setting);
  }
}
