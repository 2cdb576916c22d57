// Stand-in for BleLib's (cn.com.heaton.blelibrary) BleLog: the library's switchable logger,
// written over android.util.Log.
package cn.com.heaton.blelibrary.ble;

import android.util.Log;

public final class BleLog {
    static volatile boolean enabled = true;
    static volatile String tag = "AndroidBLE";

    private BleLog() {
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(BleLog.tag + ":" + tag, String.valueOf(msg));
        }
    }
}
