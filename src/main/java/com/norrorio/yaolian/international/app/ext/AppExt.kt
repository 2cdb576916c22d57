/*
 * Small helpers shared by the screens: dp-to-pixel conversion, a Bundle read suited to the API
 * level, resource lookups, starting activities, swapping fragments and a message dialog. Each
 * Fragment variant delegates to its hosting activity through requireActivity, so it throws when
 * the fragment is detached.
 */
package com.norrorio.yaolian.international.app.ext

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.Serializable

/**
 * dp -> px, by the screen's density.
 */
@get:JvmName("intDp")
val Int.dp: Int
    get() = getDp(this)

/**
 * Uses the system display density, not an app context. Adding 0.5 rounds positive values to the
 * nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
 */
fun getDp(value: Int): Int {
    return (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

/**
 * The dp getter, this extension and the function above would all compile to a static getDp(int).
 * The two JvmNames keep them apart.
 */
@JvmName("intGetDp")
fun Int.getDp(): Int = getDp(this)

fun <T : Serializable> Bundle.getSerializableCompat(key: String, clazz: Class<T>): T? {
    // From API 33, the typed overload is used. Older versions use the untyped call and Class.cast,
    // which throws ClassCastException if the stored value is of another type.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        clazz.cast(getSerializable(key))
    }
}

fun BaseViewHolder.getString(@StringRes id: Int): String {
    return itemView.context.getString(id)
}

fun TextView.setTextColorRes(@ColorRes id: Int) {
    setTextColor(ContextCompat.getColor(context, id))
}

fun Activity.goActivity(clazz: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, clazz)
    // With a null bundle, the intent carries no extras.
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
}

fun Fragment.goActivity(clazz: Class<*>, bundle: Bundle? = null) {
    requireActivity().goActivity(clazz, bundle)
}

fun FragmentActivity.replaceFragment(@IdRes containerId: Int, fragment: Fragment) {
    // commit() runs the transaction asynchronously. It throws if the activity has already saved
    // its state.
    supportFragmentManager.beginTransaction()
        .replace(containerId, fragment)
        .commit()
}

/**
 * A message dialog with an OK button and, when cancelText is given, a cancel button.
 */
fun Activity.showMessage(
    message: String,
    title: String = "Tip",
    okText: String = "Confirm",
    okCallback: () -> Unit = {},
    cancelText: String? = null,
    cancelCallback: () -> Unit = {},
    cancelable: Boolean = true,
    centered: Boolean = true
) {
    MaterialDialog(this).show {
        title(text = title)
        message(text = message) {
            messageTextView.gravity = if (centered) Gravity.CENTER else Gravity.START
        }
        cancelable(cancelable)
        // The same flag governs both the back button and touches outside the dialog.
        cancelOnTouchOutside(cancelable)
        positiveButton(text = okText) {
            okCallback.invoke()
        }
        // Without cancelText, the dialog has only the OK button.
        if (cancelText != null) {
            negativeButton(text = cancelText) {
                cancelCallback.invoke()
            }
        }
    }
}

fun Fragment.showMessage(
    message: String,
    title: String = "Tip",
    okText: String = "Confirm",
    okCallback: () -> Unit = {},
    cancelText: String? = null,
    cancelCallback: () -> Unit = {},
    cancelable: Boolean = true,
    centered: Boolean = true
) {
    requireActivity().showMessage(message, title, okText, okCallback, cancelText, cancelCallback, cancelable, centered)
}
