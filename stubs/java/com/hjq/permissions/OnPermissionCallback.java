// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions.OnPermissionCallback), which
// no registry here serves. The app overrides onGranted(permissions, allGranted) only, or passes a
// two-argument lambda. The XXPermissions stand-in calls onGranted once per request with the
// permissions Android granted and whether that is all of them (also when none was granted, so that
// allGranted == false reaches the app's denial branch), then onDenied when any was refused.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
