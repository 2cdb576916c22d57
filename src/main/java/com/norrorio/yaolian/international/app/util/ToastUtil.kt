/*
 * Shows a short toast through the application context from App.instance, so callers need no
 * Activity.
 */
package com.norrorio.yaolian.international.app.util

import android.widget.Toast
import com.norrorio.yaolian.international.app.App

object ToastUtil {
    fun showToast(msg: String?){
        Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show();
    }
}
