// Stand-in for XXPermissions' PermissionLists (com.hjq.permissions.permission.PermissionLists), which
// no registry here serves. Only the factories the app calls. Each one describes a platform runtime
// permission and the Android versions on which it has to be asked for; granted or not is always
// asked of Android itself (ContextCompat.checkSelfPermission).
package com.hjq.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {

    private PermissionLists() {
    }

    public static IPermission getBluetoothScanPermission() {
        return new RuntimePermission("android.permission.BLUETOOTH_SCAN", Build.VERSION_CODES.S, Integer.MAX_VALUE, null);
    }

    public static IPermission getBluetoothConnectPermission() {
        return new RuntimePermission("android.permission.BLUETOOTH_CONNECT", Build.VERSION_CODES.S, Integer.MAX_VALUE, null);
    }

    public static IPermission getAccessCoarseLocationPermission() {
        return new RuntimePermission(Manifest.permission.ACCESS_COARSE_LOCATION, 0, Integer.MAX_VALUE, null);
    }

    public static IPermission getAccessFineLocationPermission() {
        return new RuntimePermission(Manifest.permission.ACCESS_FINE_LOCATION, 0, Integer.MAX_VALUE, null);
    }

    /** Storage writes need no permission from Android 13 on (the platform refuses the request there). */
    public static IPermission getWriteExternalStoragePermission() {
        return new RuntimePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0, Build.VERSION_CODES.S_V2, null);
    }

    /** Replaced by the READ_MEDIA_* permissions from Android 13 on. */
    public static IPermission getReadExternalStoragePermission() {
        return new RuntimePermission(Manifest.permission.READ_EXTERNAL_STORAGE, 0, Build.VERSION_CODES.S_V2, null);
    }

    /** Android 13+; before that, reading images is READ_EXTERNAL_STORAGE. */
    public static IPermission getReadMediaImagesPermission() {
        return new RuntimePermission("android.permission.READ_MEDIA_IMAGES", Build.VERSION_CODES.TIRAMISU, Integer.MAX_VALUE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static IPermission getCameraPermission() {
        return new RuntimePermission(Manifest.permission.CAMERA, 0, Integer.MAX_VALUE, null);
    }

    private static final class RuntimePermission implements IPermission {
        private final String name;
        private final int minSdk;
        private final int maxSdk;
        private final String belowMinSdk;

        RuntimePermission(String name, int minSdk, int maxSdk, String belowMinSdk) {
            this.name = name;
            this.minSdk = minSdk;
            this.maxSdk = maxSdk;
            this.belowMinSdk = belowMinSdk;
        }

        @Override
        public String getPermissionName() {
            int sdk = Build.VERSION.SDK_INT;
            return sdk < minSdk && belowMinSdk != null ? belowMinSdk : name;
        }

        @Override
        public boolean isApplicable() {
            int sdk = Build.VERSION.SDK_INT;
            return sdk <= maxSdk && (sdk >= minSdk || belowMinSdk != null);
        }

        @Override
        public boolean isGranted(Context context) {
            return !isApplicable()
                    || ContextCompat.checkSelfPermission(context, getPermissionName()) == PackageManager.PERMISSION_GRANTED;
        }

        @Override
        public String toString() {
            return getPermissionName();
        }
    }
}
