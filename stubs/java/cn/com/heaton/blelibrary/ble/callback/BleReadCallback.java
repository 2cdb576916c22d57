// Stand-in for BleLib's (cn.com.heaton.blelibrary) BleReadCallback: result of one characteristic
// read, delivered by Ble on the main thread.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class BleReadCallback<T> {
    /** characteristic.getValue() holds the bytes read. */
    public void onReadSuccess(T device, BluetoothGattCharacteristic characteristic) {
    }

    public void onReadFailed(T device, int failedCode) {
    }
}
