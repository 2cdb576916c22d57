// Stand-in for XXPermissions' IPermission (com.hjq.permissions.permission.base.IPermission), which no
// registry here serves. The app only passes these around; the three members below are what the
// XXPermissions stand-in needs to ask Android about one runtime permission.
package com.hjq.permissions.permission.base;

import android.content.Context;

public interface IPermission {

    /** The android.Manifest.permission name asked for on this device's Android version. */
    String getPermissionName();

    /** False when this permission does not exist or has no effect on this Android version. */
    boolean isApplicable();

    /** Whether Android holds this permission for the app (always true when not applicable). */
    boolean isGranted(Context context);
}
