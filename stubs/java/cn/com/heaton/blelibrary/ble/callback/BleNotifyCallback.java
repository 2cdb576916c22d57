// Stand-in for BleLib's (cn.com.heaton.blelibrary) BleNotifyCallback: characteristic
// notifications of one device, delivered by Ble on the main thread.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class BleNotifyCallback<T> {
    /** A notification arrived; characteristic.getValue() holds its bytes. */
    public abstract void onChanged(T device, BluetoothGattCharacteristic characteristic);

    /** Notifications are on (the client configuration descriptor was written). */
    public void onNotifySuccess(T device) {
    }

    public void onNotifyFailed(T device, int failedCode) {
    }

    /** Notifications were switched off. */
    public void onNotifyCanceled(T device) {
    }
}
