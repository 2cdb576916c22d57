/*
 * Opens the training screen for a chosen BLE device only after the user grants Bluetooth scan,
 * Bluetooth connect, and coarse and fine location permissions. The device type and the device
 * itself go in a Bundle, which ActivityManager uses to start the screen registered under
 * TRAIN_FUNID.
 */
package com.norrorio.yaolian.international.ui.model

import android.app.Activity
import android.os.Bundle

import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.norrorio.yaolian.international.app.util.ActivityManager
import com.norrorio.yaolian.international.app.util.Constant
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission

object BluetoothHelper {

    fun startFreeTrainingActivity(activity: Activity, type:String, bleDevice: BleDevice) {
        XXPermissions.with(activity)
            .permissions(
                arrayListOf(
                    PermissionLists.getBluetoothScanPermission(),
                    PermissionLists.getBluetoothConnectPermission(),
                    PermissionLists.getAccessCoarseLocationPermission(),
                    PermissionLists.getAccessFineLocationPermission()
                )
            )
            .request { permissions: List<IPermission>, allGranted: Boolean ->

                if (allGranted) {
                    val bundle = Bundle()
                    bundle.putString(Constant.DEVICE_TYPE_KEY,type)
                    // The training screen reads the device back under the key "bleDevice", and the
                    // type under DEVICE_TYPE_KEY.
                    bundle.putParcelable("bleDevice", bleDevice)
                    ActivityManager.startActivityBundle(activity, Constant.TRAIN_FUNID, bundle)
                }
            }
    }


}
