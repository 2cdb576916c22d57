/*
 * Builds a loading dialog in code: a centered vertical layout on a translucent dark background
 * holds a ProgressBar and a white TextView, and setMessage can replace the text before or after
 * show.
 */
package com.norrorio.yaolian.international.ui.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small modal loading dialog: a spinner with a message under it.
 */
class CustomProgressDialog(context: Context) : Dialog(context) {

    private val messageView = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    init {
        // Converts 16 dp into pixels, e.g. 32 px at density 2.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(Color.parseColor("#99000000"))
            addView(ProgressBar(context))
            addView(messageView)
        })
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Neither the back key nor a touch outside closes it, so the caller must dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setMessage(message: String?) {
        messageView.text = message
    }
}
