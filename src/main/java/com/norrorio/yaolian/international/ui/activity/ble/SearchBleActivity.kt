/*
 * Runs a Bluetooth LE device search screen whose visible content is one of four fragments, chosen
 * by the view model's currentState. The equipment id passed as extra "id" is stored on the view
 * model before the saved equipment list is loaded. On each resume the screen asks for scan,
 * connect and location permissions. When all are granted and the state is searching, it either
 * starts a scan or asks the system to turn Bluetooth on, and handles that answer in
 * onActivityResult with request code 1. Stopping the activity stops the scan.
 */
package com.norrorio.yaolian.international.ui.activity.ble

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.core.app.ActivityCompat

import cn.com.heaton.blelibrary.ble.Ble

import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.base.BaseActivity
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.app.util.PermissionUtil
import com.norrorio.yaolian.international.databinding.ActivitySearchBleBinding
import com.norrorio.yaolian.international.ui.model.SearchBleViewModel
import com.hjq.permissions.permission.PermissionLists
import com.hjq.toast.Toaster

class SearchBleActivity : BaseActivity<SearchBleViewModel, ActivitySearchBleBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(mDatabind.titleLayout.parentLayout, statusBarColor = R.color.white)
        mDatabind.titleLayout.toolbar.init(title = getString(R.string.ble_string_1), onBack = {
            onBackPressed()
        })

        // With no extras bundle at all the id is -1. Bundle.getInt returns 0 for a bundle that
        // lacks "id", so only the missing-bundle case gives -1.
        mViewModel.equipmentId = intent.extras?.getInt("id") ?: -1

        mViewModel.getSaveEquipmentList(this)

    }

    override fun createObserver() {
        // 0: searching, 1: search failed, 2: device found, 3: Bluetooth closed
        mViewModel.currentState.observe(this){
            // Each handled state replaces the single container R.id.layout with a new fragment
            // instance. Any other value leaves the fragment that is already shown.
            when(it){
                SearchBleViewModel.STATE_SEARCHING->{
                    changeSearchingFragment()
                }
                SearchBleViewModel.STATE_SEARCH_FAIL->{
                    changeSearchFailFragment()
                }
                SearchBleViewModel.STATE_SEARCH_SUCCEED->{
                    changeSearchSucceedFragment()
                }
                SearchBleViewModel.STATE_SEARCH_CLOSE->{
                    changeCloseFragment()
                }
                else->{
                }
            }
        }
    }

    private fun changeCloseFragment() {
        // commitAllowingStateLoss, used by all four swaps, lets a state change that arrives after
        // the activity saved its state still replace the fragment. The swap is not kept if the
        // activity is later restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.layout, BleCloseFragment())
            .commitAllowingStateLoss()
    }

    private fun changeSearchingFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.layout, BleSearchingFragment())
            .commitAllowingStateLoss()
    }

    private fun changeSearchFailFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.layout, BleFailFragment())
            .commitAllowingStateLoss()
    }

    private fun changeSearchSucceedFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.layout, BleSucceedFragment())
            .commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // Requesting on every resume means coming back from the settings screen or from the
        // Bluetooth dialog checks permissions again. It may also start the scan again.
        requestPermission()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the scan started from onResume, so the scan stops whenever the screen leaves
        // view.
        mViewModel.stopBleScan()
    }

    private fun requestPermission() {
        PermissionUtil.requestPermission(
            this,
            arrayOf(
                PermissionLists.getBluetoothScanPermission(),
                PermissionLists.getBluetoothConnectPermission(),
                PermissionLists.getAccessCoarseLocationPermission(),
                PermissionLists.getAccessFineLocationPermission(),
            )
        ) { _, all ->
            if (mViewModel.currentState.value == SearchBleViewModel.STATE_SEARCHING) {
                // The callback acts only while the state is searching, so resumes in the fail,
                // found or closed states do nothing. Refusing any one of the four permissions ends
                // the screen.
                if (!all) {
                    finish()
                } else {
                    // If Bluetooth is already on, the scan starts at once. Otherwise the system
                    // enable dialog is launched with request code 1, which onActivityResult
                    // matches.
                    if (Ble.getInstance().isBleEnable) {
                        mViewModel.startBleScan(this)
                    } else {
                        val enableBtIntent =
                            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        // ACTION_REQUEST_ENABLE needs BLUETOOTH_CONNECT from Android 12 on; without
                        // it the scan is closed and the user is told instead of launching the dialog.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                                this,
                                Manifest.permission.BLUETOOTH_CONNECT
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            mViewModel.closeBleScan()
                            Toaster.show("Does not has Manifest.permission.BLUETOOTH_CONNECT permission")
                            // Returns from the lambda passed to PermissionUtil.requestPermission,
                            // so the enable dialog is not launched.
                            return@requestPermission
                        }
                        startActivityForResult(enableBtIntent, 1)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any request code other than 1 are left to the base class only.
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled enable dialog starts no scan and closes the search, so the next resume
        // does not ask again.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            mViewModel.startBleScan(this)
        } else if (requestCode == 1) {
            mViewModel.closeBleScan()
        }
    }

}
