// Stand-in for BleLib's (cn.com.heaton.blelibrary) BleConnectCallback: connection events of one
// device, delivered by Ble on the main thread.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGatt;

public abstract class BleConnectCallback<T> {
    /** The device's connection state changed (see BleDevice.isConnected/isConnecting/isDisconnected). */
    public abstract void onConnectionChanged(T device);

    /** A connection attempt that had not completed was cancelled by Ble.disconnect. */
    public void onConnectCancel(T device) {
    }

    /** GATT service discovery finished; gatt holds the discovered services. */
    public void onServicesDiscovered(T device, BluetoothGatt gatt) {
    }

    /** Connected and services discovered: notify, write and read can be used now. */
    public void onReady(T device) {
    }

    /** Connecting failed after all retries (errorCode: GATT status or a Ble.ERROR_* code). */
    public void onConnectFailed(T device, int errorCode) {
    }
}
