// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions), which no registry here serves.
// Only what the app calls: XXPermissions.with(context).permissions(array or list).request(callback),
// with an OnPermissionCallback or a (List<IPermission>, Boolean) lambda. The request goes through
// the platform's own runtime permission flow: a headless androidx Fragment launches
// ActivityResultContracts.RequestMultiplePermissions (ActivityCompat.requestPermissions underneath),
// and the result is read back from Android with ContextCompat.checkSelfPermission.
// Permissions already granted (or not applicable to this Android version) are reported at once,
// without asking; so is everything when the context is not a FragmentActivity that can still take
// a fragment.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.permission.base.IPermission

class XXPermissions private constructor(private val context: Context) {

    private val requested = ArrayList<IPermission>()

    fun permissions(permissions: Array<IPermission>): XXPermissions {
        requested.addAll(permissions)
        return this
    }

    fun permissions(permissions: List<IPermission>): XXPermissions {
        requested.addAll(permissions)
        return this
    }

    fun request(callback: OnPermissionCallback) {
        start { granted, denied ->
            callback.onGranted(granted.map { it.permissionName }.toMutableList(), denied.isEmpty())
            if (denied.isNotEmpty()) {
                val activity = findActivity(context)
                val doNotAskAgain = activity != null && denied.any {
                    !ActivityCompat.shouldShowRequestPermissionRationale(activity, it.permissionName)
                }
                callback.onDenied(denied.map { it.permissionName }.toMutableList(), doNotAskAgain)
            }
        }
    }

    fun request(callback: (permissions: List<IPermission>, allGranted: Boolean) -> Unit) {
        start { granted, denied -> callback(granted, denied.isEmpty()) }
    }

    private fun start(report: (granted: List<IPermission>, denied: List<IPermission>) -> Unit) {
        val permissions = requested.toList()
        val deliver = {
            val (granted, denied) = permissions.partition { it.isGranted(context) }
            report(granted, denied)
        }
        val toAsk = permissions.filter { it.isApplicable() && !it.isGranted(context) }
            .map { it.permissionName }.distinct()
        val activity = findActivity(context) as? FragmentActivity
        if (toAsk.isEmpty() || activity == null || activity.isFinishing ||
            activity.supportFragmentManager.isStateSaved
        ) {
            deliver()
            return
        }
        val fragment = PermissionRequestFragment()
        fragment.pending = toAsk.toTypedArray()
        fragment.onDone = deliver
        activity.supportFragmentManager.beginTransaction()
            .add(fragment, PermissionRequestFragment.TAG)
            .commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun with(context: Context): XXPermissions = XXPermissions(context)

        private fun findActivity(context: Context): Activity? {
            var c: Context? = context
            while (c != null) {
                if (c is Activity) return c
                c = (c as? ContextWrapper)?.baseContext
            }
            return null
        }
    }
}

/** Headless fragment that asks Android for [pending] once and calls [onDone] with the outcome. */
class PermissionRequestFragment : Fragment() {

    internal var pending: Array<String>? = null
    internal var onDone: (() -> Unit)? = null

    private val launcher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            val done = onDone
            onDone = null
            finish()
            done?.invoke()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissions = pending
        pending = null
        if (permissions == null) {
            // Recreated by the system after the request that made it; nobody waits for it now.
            finish()
            return
        }
        launcher.launch(permissions)
    }

    private fun finish() {
        if (isAdded && !parentFragmentManager.isStateSaved) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        const val TAG = "com.hjq.permissions.PermissionRequestFragment"
    }
}
