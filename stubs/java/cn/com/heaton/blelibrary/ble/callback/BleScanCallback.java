// Stand-in for BleLib's (cn.com.heaton.blelibrary) BleScanCallback: one call per advertisement
// seen during Ble.startScan, on the main thread.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleScanCallback<T> {
    /** scanRecord is the raw advertisement (may be null). */
    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);
}
