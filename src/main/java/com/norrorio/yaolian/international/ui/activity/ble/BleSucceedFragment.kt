/*
 * Lists scanned devices from the activity-shared view model and lets the user toggle binding on
 * each row. A row click checks the device name against the allowed bind target and resolves an
 * equipment id once if none is set. It then flips the row's added flag and either saves and
 * connects the device or clears the saved equipment. Connection changes come back through a weakly
 * held callback that refreshes the matching row. Scanning stops on pause, and the callback is
 * cancelled on destroy.
 */
package com.norrorio.yaolian.international.ui.activity.ble

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.norrorio.yaolian.international.app.base.BaseFragment
import com.norrorio.yaolian.international.app.ble.EquipmentClient
import com.norrorio.yaolian.international.app.ble.EquipmentInfo
import com.norrorio.yaolian.international.app.ble.OnNotifyListener
import com.norrorio.yaolian.international.app.ext.init
import com.norrorio.yaolian.international.data.repository.local.DataRepository
import com.norrorio.yaolian.international.databinding.FragmentBleSucceedBinding
import com.norrorio.yaolian.international.ui.adapter.BleDeviceAdapter
import com.norrorio.yaolian.international.ui.model.SearchBleViewModel
import com.hjq.toast.Toaster
import java.lang.ref.WeakReference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class BleSucceedFragment : BaseFragment<BaseViewModel, FragmentBleSucceedBinding>() {

    private val mAdapter by lazy { BleDeviceAdapter() }

    private val mActivityViewModel by activityViewModels<SearchBleViewModel>()

    /**
     * Created once per fragment, so the same object passed to connectEquipment can later be
     * cancelled in onDestroy.
     */
    private val connectCallback = WeakBleConnectCallback(this)

    override fun initView(savedInstanceState: Bundle?) {
        val recyclerView = mDatabind.recyclerView
        val manager = LinearLayoutManager(requireContext())

        mAdapter.setOnItemChildClickListener { _, _, position ->
            val bleDevice = mAdapter.getItem(position)

            Log.d(
                "ble_debug",
                "bleDevice-->${bleDevice.bleName}, getConnectionState:${bleDevice.connectionState}"
            )
            // The name check runs only when binding, so unbinding an already added device skips
            // it.
            if (!bleDevice.hasAdd) {
                //这里判断是否现在这个蓝牙设备可以这绑定
                if (!mActivityViewModel.canBindThisDevice(bleDevice.bleName)) {
                    Toast.makeText(
                        requireContext(),
                        "You should choose ${mActivityViewModel.bindDeviceName} bluetooth to bind",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnItemChildClickListener
                }
            }
            // A value of -1 means no equipment id has been chosen yet, and once a lookup succeeds
            // the id is kept for later clicks.
            if (mActivityViewModel.equipmentId == -1) {
                mActivityViewModel.equipmentId =
                    mActivityViewModel.getEquipmentIdByBluetoothName(bleDevice.bleName)

                Log.d(
                    "ble_debug",
                    "${bleDevice.bleName}找到的设备id:${mActivityViewModel.equipmentId}"
                )
                // The lookup found no id for this name, so the click is dropped and the row stays
                // unchanged.
                if (mActivityViewModel.equipmentId == -1){
                    Toast.makeText(
                        requireContext(),
                        "Can not bind this bluetooth device",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnItemChildClickListener
                }
            }
            // The flag is flipped before anything is saved, so the branch below acts on the new
            // state.
            bleDevice.hasAdd = !bleDevice.hasAdd
            if (bleDevice.hasAdd) {
                DataRepository.saveEquipment(
                    requireContext(),
                    mActivityViewModel.equipmentId,
                    bleDevice
                )
                EquipmentClient.getInstance().connectEquipment(bleDevice, connectCallback)
            } else {
                // Unbinding saves null under the same equipment id instead of the device.
                DataRepository.saveEquipment(requireContext(), mActivityViewModel.equipmentId, null)
            }
            // Redraws only the clicked row so it shows the new flag.
            mAdapter.notifyItemChanged(position)
        }
        recyclerView.init(
            manager, mAdapter
        )
        // Each notification from the shared client is shown as a toast of the info's text.
        EquipmentClient.getInstance().setOnNotifyListener(object : OnNotifyListener {
            override fun onNotify(info: EquipmentInfo) {
                Toaster.show(info.toString())
            }
        })
    }

    override fun createObserver() {
        mActivityViewModel.deviceListLiveData.observe(this, {
            mAdapter.setList(it)
        })
    }

    private fun onConnectionChanged(device: BleDevice?) {
        // Rows are matched by device object, and a device not in the list gives a negative
        // position and is ignored.
        val position = mAdapter.getItemPosition(device)
        if (position >= 0) {
            mAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Stops scanning whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        EquipmentClient.getInstance().stopScan()
        super.onPause()
    }

    override fun onDestroy() {
        EquipmentClient.getInstance().cancelCallback(connectCallback)
        super.onDestroy()
    }

    // Holds the fragment weakly so the callback does not keep it alive
    private class WeakBleConnectCallback(fragment: BleSucceedFragment) :
        BleConnectCallback<BleDevice?>() {

        val weakReference = WeakReference(fragment)

        /**
         * Forwards the change only while the fragment is still reachable, and once it has been
         * collected the event is dropped.
         */
        override fun onConnectionChanged(device: BleDevice?) {
            weakReference.get()?.onConnectionChanged(device)
        }
    }
}
