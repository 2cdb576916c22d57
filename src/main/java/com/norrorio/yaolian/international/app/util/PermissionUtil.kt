/*
 * Wraps XXPermissions requests for three flows: Bluetooth, storage with media, location and
 * camera, and image media with camera. Each flow builds a fixed permission array, sends it through
 * requestPermission, and reacts in onGranted. When allGranted is true it runs onSuccess. Otherwise
 * it calls noPermission and shows a commonDialog whose actions either open the app's system
 * settings page or finish the activity. The Bluetooth flow adds a second check: Bluetooth must
 * also be switched on, as reported by Ble, before it reports success.
 */
package com.norrorio.yaolian.international.app.util

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import cn.com.heaton.blelibrary.ble.Ble
import com.norrorio.yaolian.international.app.ext.commonDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission

object PermissionUtil {
    //发起权限请求，可传入多个权限
    fun requestPermission(
      context: Context,
      permissions: Array<IPermission>,
      callback: OnPermissionCallback
    ) {
        // The method returns at once and results arrive only through callback, so callers must not
        // assume the permissions are granted when it returns.
        XXPermissions.with(context)
            // 申请多个权限
            .permissions(permissions)
            // 设置回调监听
            .request(callback)
    }

    /**
     * Within onGranted, exactly one of onSuccess or noPermission runs. noPermission is always
     * followed by a dialog that either leads the user to fix the problem or finishes act.
     */
    fun checkBluetoothPermission(act: Activity, noPermission: () -> Unit, onSuccess: () -> Unit) {
        val arrayListOf = arrayOf(
          PermissionLists.getBluetoothScanPermission(),
          PermissionLists.getBluetoothConnectPermission(),
          PermissionLists.getAccessCoarseLocationPermission(),
          PermissionLists.getAccessFineLocationPermission(),
          )
        PermissionUtil.requestPermission(act,
          arrayListOf,
          object : OnPermissionCallback {
              override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                  // allGranted is false when only some of the four were granted, for example scan
                  // and connect but not location. That partial grant is still handled as a
                  // failure.
                  if (allGranted) {
                      // Granted permissions are not enough on their own. With Bluetooth off,
                      // noPermission is reported and the dialog either requests
                      // ACTION_REQUEST_ENABLE or finishes the activity.
                      if (!Ble.getInstance().isBleEnable) {
                          val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                          noPermission()
                          act.commonDialog("Please open the bluetooth", {
                              act.startActivityForResult(enableBtIntent, 1)
                          }) {
                              act.finish()
                          }
                          // The return keeps onSuccess from running while Bluetooth is off. The
                          // result of the enable request is not routed back to onSuccess here.
                          return;
                      }
                      onSuccess.invoke()
                  } else {
                      noPermission()
                      act.commonDialog("Please give the APP Bluetooth permission", {
                          // Opens this package's app details page in system settings, where the
                          // user can grant the missing permissions by hand.
                          val intent = Intent()
                          intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                          intent.setData(Uri.fromParts("package", act.getPackageName(), null))
                          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                          act.startActivity(intent)
                      }) {
                          act.finish()
                      }
                  }
              }
          })
    }

    /**
     * Requests legacy storage, image media, both location permissions and the camera as one batch.
     * If any one is missing, the whole request goes to the failure branch.
     */
    fun readwritePermission(act: Activity, noPermission: () -> Unit, onSuccess: () -> Unit) {

        val arrayListOf = arrayOf(
          PermissionLists.getWriteExternalStoragePermission(),
          PermissionLists.getReadExternalStoragePermission(),
          PermissionLists.getReadMediaImagesPermission(),
          PermissionLists.getAccessCoarseLocationPermission(),
          PermissionLists.getAccessFineLocationPermission(),
          PermissionLists.getCameraPermission())

        requestPermission(act,
          arrayListOf, object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) {
                    onSuccess.invoke()
                } else {
                    noPermission()
                    act.commonDialog("Please give the APP  permission", {
                        val intent = Intent()
                        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.fromParts("package", act.packageName, null)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        act.startActivity(intent)
                    }) {
                        act.finish()
                    }
                }
            }
        })
    }

    /**
     * Uses the same grant and failure handling as readwritePermission, but asks only for image
     * media and camera.
     */
    fun scanPermission(act: Activity, noPermission: () -> Unit, onSuccess: () -> Unit) {
        val arrayListOf = arrayOf(
          PermissionLists.getReadMediaImagesPermission(),
          PermissionLists.getCameraPermission())

        requestPermission(act,
          arrayListOf, object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) {
                    onSuccess.invoke()
                } else {
                    noPermission()
                    act.commonDialog("Please give the APP  permission", {
                        val intent = Intent()
                        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.fromParts("package", act.packageName, null)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        act.startActivity(intent)
                    }) {
                        act.finish()
                    }
                }
            }
        })
    }

}
