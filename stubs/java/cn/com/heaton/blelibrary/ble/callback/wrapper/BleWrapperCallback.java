// Stand-in for BleLib's (cn.com.heaton.blelibrary) BleWrapperCallback: an application-wide
// observer set once through Ble.options().setBleWrapperCallback(...); Ble calls it (on the main
// thread) for every event, before the per-call callbacks. Subclass it (the app's
// MyBleWrapperCallback) and override what is needed.
package cn.com.heaton.blelibrary.ble.callback.wrapper;

import android.bluetooth.BluetoothGattCharacteristic;

public class BleWrapperCallback<T> {
    public void onLeScan(T device, int rssi, byte[] scanRecord) {
    }

    public void onConnectionChanged(T device) {
    }

    public void onReady(T device) {
    }

    public void onChanged(T device, BluetoothGattCharacteristic characteristic) {
    }

    public void onWriteSuccess(T device, BluetoothGattCharacteristic characteristic) {
    }

    public void onReadSuccess(T device, BluetoothGattCharacteristic characteristic) {
    }
}
