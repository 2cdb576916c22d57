// Stand-in for BleLib's (cn.com.heaton.blelibrary) UuidUtils: expands 16-bit Bluetooth SIG UUIDs.
package cn.com.heaton.blelibrary.ble.utils;

import java.util.Locale;

public final class UuidUtils {
    private UuidUtils() {
    }

    /**
     * A 16-bit UUID in hex ("ffe0", "0xFFE0") as the 128-bit string on the Bluetooth base UUID:
     * "0000ffe0-0000-1000-8000-00805f9b34fb".
     */
    public static String uuid16To128(String uuid16) {
        String s = uuid16.trim().toLowerCase(Locale.ROOT);
        if (s.startsWith("0x")) s = s.substring(2);
        if (s.length() > 4 || s.isEmpty()) {
            throw new IllegalArgumentException("not a 16-bit UUID: " + uuid16);
        }
        while (s.length() < 4) s = "0" + s;
        return "0000" + s + "-0000-1000-8000-00805f9b34fb";
    }
}
