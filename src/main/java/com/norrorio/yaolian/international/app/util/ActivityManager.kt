/*
 * Starts a screen chosen by function id, naming the class as a string so it is resolved only when
 * started. The map holds one entry, for Constant.TRAIN_FUNID.
 */
package com.norrorio.yaolian.international.app.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Opens screens by function id.
 */
object ActivityManager {

    private val activities = mapOf(
        Constant.TRAIN_FUNID to "com.norrorio.yaolian.international.ui.activity.followupcourse.FreeTrainingActivity"
    )

    fun startActivityBundle(activity: Activity, funId: String, bundle: Bundle) {
        // An unknown id returns without starting anything.
        val className = activities[funId] ?: return
        val intent = Intent().setClassName(activity, className)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }
}
