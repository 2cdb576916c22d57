/*
 * Builds MaterialDialog-based dialogs as extension functions on activities: a plain confirm/cancel
 * prompt, an exit prompt with a custom view, and three bottom sheets for choosing a voice type,
 * entering Wi-Fi name and password, and setting a volume from 0 to 100. Each custom-view dialog
 * sets its layout, shows itself, then finds child views by id and attaches click listeners that
 * call the caller's lambda and dismiss. The bottom-sheet functions return the dialog already shown
 * and bound to the activity through lifecycleOwner. Any state, such as the chosen voice type or
 * the volume label, lives in locals captured by those listeners.
 */
package com.norrorio.yaolian.international.app.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.norrorio.yaolian.international.R

/**
 *描述：Dialog的扩展函数
 */

fun Activity.commonDialog(value:String,positiveClick:()-> Unit,negativeClick:()->Unit){
    this.let {
        MaterialDialog(it).show{
            title(text = "Tip")
            message(text = value)
            // With both cancelable(false) and cancelOnTouchOutside(false), back presses and
            // outside taps are ignored, so the dialog closes through its two buttons or through
            // code.
            cancelable(false)
            this.cancelOnTouchOutside(false)
            this.positiveButton(text = "Confirm"){
                positiveClick.invoke()
            }
            this.negativeButton(text = "Cancel"){
                negativeClick.invoke()
            }
        }
    }
}

fun AppCompatActivity.showExitTrainingDialog(positiveClick:()-> Unit,negativeClick:()->Unit){
    this.let {
        // Unlike commonDialog this one is cancelable, so a back press or outside tap closes it
        // without calling either callback.
        MaterialDialog(it)
            .cancelable(true)
            .lifecycleOwner(it)
            .show {
                customView(R.layout.dialog_exit_training, noVerticalPadding = true)
                // Views inside a custom layout do not dismiss the dialog on their own, so each
                // listener runs its callback first and then calls dismiss.
                getCustomView().findViewById<View>(R.id.positive).setOnClickListener {
                    positiveClick.invoke()
                    this.dismiss()
                }
                getCustomView().findViewById<View>(R.id.negative).setOnClickListener {
                    negativeClick.invoke()
                    this.dismiss()
                }
            }
    }
}

@SuppressLint("SetTextI18n")
fun AppCompatActivity.showVoiceDialog(voicetype:Int, action: (Int) -> Unit): MaterialDialog {
    return MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(this).apply {
        // type is captured by every listener below and is what confirm reports. Values 1, 2 and 3
        // match the man, woman and child rows; any other starting value highlights no row and is
        // passed back unchanged if confirm is tapped before a row is chosen.
        var type = voicetype
        customView(R.layout.dialog_set_voice_packet, noVerticalPadding = true)
        show()
        val llManVoice = getCustomView().findViewById<LinearLayout>(R.id.ll_man_voice)
        val llWomanVoice = getCustomView().findViewById<LinearLayout>(R.id.ll_woman_voice)
        val llChildVoice = getCustomView().findViewById<LinearLayout>(R.id.ll_child_voice)
        val tvManVoice  = getCustomView().findViewById<TextView>(R.id.tv_man_voice)
        val tvWomanVoice = getCustomView().findViewById<TextView>(R.id.tv_woman_voice)
        val tvChildVoice = getCustomView().findViewById<TextView>(R.id.tv_child_voice)
        val ivManVoice = getCustomView().findViewById<ImageView>(R.id.iv_man_voice)
        val ivWomanVoice  = getCustomView().findViewById<ImageView>(R.id.iv_woman_voice)
        val ivChildVoice = getCustomView().findViewById<ImageView>(R.id.iv_child_voice)
        // Each row listener sets type, clears the selected state on all nine views, then selects
        // the three views for that type. Because type was set just before, only its own branch
        // runs: tapping the woman row sets 2 and selects llWomanVoice, tvWomanVoice and
        // ivWomanVoice.
        llManVoice.setOnClickListener {
            type = 1
            llManVoice.isSelected = false
            llWomanVoice.isSelected = false
            llChildVoice.isSelected = false
            tvManVoice.isSelected = false
            tvWomanVoice.isSelected = false
            tvChildVoice.isSelected = false
            ivManVoice.isSelected = false
            ivWomanVoice.isSelected = false
            ivChildVoice.isSelected = false
            if (type == 1) {
                llManVoice.isSelected = true
                ivManVoice.isSelected = true
                tvManVoice.isSelected = true
            } else if (type == 2) {
                llWomanVoice.isSelected = true
                tvWomanVoice.isSelected = true
                ivWomanVoice.isSelected = true
            } else if (type == 3) {
                llChildVoice.isSelected = true
                tvChildVoice.isSelected = true
                ivChildVoice.isSelected = true
            }

        }
        llWomanVoice.setOnClickListener {
            type = 2
            llManVoice.isSelected = false
            llWomanVoice.isSelected = false
            llChildVoice.isSelected = false
            tvManVoice.isSelected = false
            tvWomanVoice.isSelected = false
            tvChildVoice.isSelected = false
            ivManVoice.isSelected = false
            ivWomanVoice.isSelected = false
            ivChildVoice.isSelected = false
            if (type == 1) {
                llManVoice.isSelected = true
                ivManVoice.isSelected = true
                tvManVoice.isSelected = true
            } else if (type == 2) {
                llWomanVoice.isSelected = true
                tvWomanVoice.isSelected = true
                ivWomanVoice.isSelected = true
            } else if (type == 3) {
                llChildVoice.isSelected = true
                tvChildVoice.isSelected = true
                ivChildVoice.isSelected = true
            }

        }
        llChildVoice.setOnClickListener {
            type = 3
            llManVoice.isSelected = false
            llWomanVoice.isSelected = false
            llChildVoice.isSelected = false
            tvManVoice.isSelected = false
            tvWomanVoice.isSelected = false
            tvChildVoice.isSelected = false
            ivManVoice.isSelected = false
            ivWomanVoice.isSelected = false
            ivChildVoice.isSelected = false
            if (type == 1) {
                llManVoice.isSelected = true
                ivManVoice.isSelected = true
                tvManVoice.isSelected = true
            } else if (type == 2) {
                llWomanVoice.isSelected = true
                tvWomanVoice.isSelected = true
                ivWomanVoice.isSelected = true
            } else if (type == 3) {
                llChildVoice.isSelected = true
                tvChildVoice.isSelected = true
                ivChildVoice.isSelected = true
            }
        }
        // Confirm reports the current type; the close icon dismisses without calling action, so
        // the caller's value stays as it was.
        getCustomView().findViewById<View>(R.id.confirm).setOnClickListener {
            action(type)
            this.dismiss()
        }
        getCustomView().findViewById<View>(R.id.iv_close_x).setOnClickListener {
            this.dismiss()
        }

        // The same clear-then-select pattern is applied once to the incoming voicetype, so the
        // dialog opens with that row highlighted, for example voicetype 3 selects the child row.
        llManVoice.setSelected(false)
        llWomanVoice.setSelected(false)
        llChildVoice.setSelected(false)
        tvManVoice.setSelected(false)
        tvWomanVoice.setSelected(false)
        tvChildVoice.setSelected(false)
        ivManVoice.setSelected(false)
        ivWomanVoice.setSelected(false)
        ivChildVoice.setSelected(false)

        if (type == 1) {
            llManVoice.setSelected(true)
            ivManVoice.setSelected(true)
            tvManVoice.setSelected(true)
        } else if (type == 2) {
            llWomanVoice.setSelected(true)
            tvWomanVoice.setSelected(true)
            ivWomanVoice.setSelected(true)
        } else if (type == 3) {
            llChildVoice.setSelected(true)
            tvChildVoice.setSelected(true)
            ivChildVoice.setSelected(true)
        }
    }
}

@SuppressLint("ResourceType")
fun AppCompatActivity.showWifiConnectDialog(action: (String, String) -> Unit): MaterialDialog {
    return MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT))
        .lifecycleOwner(this)
        .apply {
            customView(R.layout.dialog_connect_device_wifi, noVerticalPadding = true)
            show()
            // Both fields are looked up as TextView, the common base type, which is all the code
            // needs to read their text.
            val wifiName = getCustomView().findViewById<TextView>(R.id.et_wifi_name)
            val password = getCustomView().findViewById<TextView>(R.id.et_password)
            getCustomView().findViewById<View>(R.id.iv_close_x).setOnClickListener {
                this.dismiss()
            }
            getCustomView().findViewById<View>(R.id.confirm).setOnClickListener {
                // The text is read at the moment confirm is tapped, not when the dialog opens;
                // empty fields reach action as empty strings.
                action(wifiName.text.toString(), password.text.toString())
                this.dismiss()
            }
        }
}

@SuppressLint("SetTextI18n")
fun AppCompatActivity.showVoiceChangeDialog(
    voice: Int,
    action: (Int) -> Unit
): MaterialDialog {
    return MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT))
        .lifecycleOwner(this)
        .apply {
            customView(R.layout.dialog_set_voice, noVerticalPadding = true)
            show()
            // The volume label is the only record of the current value: confirm and the minus and
            // plus buttons all parse it back with toInt, and the seek bar listener rewrites it on
            // every change.
            val volume = getCustomView().findViewById<TextView>(R.id.volume)
            val bar = getCustomView().findViewById<SeekBar>(R.id.seekBar)
            bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                @SuppressLint("SetTextI18n")
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // onProgressChanged fires for drags and for setProgress calls from code alike,
                    // so every change, whatever its source, reaches the label.
                    volume.text = "$progress"
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })

            getCustomView().findViewById<View>(R.id.confirm).setOnClickListener {
                // The label always holds digits written by this code, so toInt turns it back into
                // the value shown.
                action(volume.text.toString().toInt())
                this.dismiss()
            }
            getCustomView().findViewById<View>(R.id.iv_close_x).setOnClickListener {
                this.dismiss()
            }

            // The label is set directly before the bar is moved because setProgress does not
            // report a change when the new value equals the bar's current progress; without this
            // line the label could stay blank.
            volume.text = "$voice"
            bar.setProgress(voice, true)

            val subView = getCustomView().findViewById<ImageView>(R.id.sub)
            val addView = getCustomView().findViewById<ImageView>(R.id.add)
            // Minus steps down by one only while the label is above 0, for example 1 becomes
            // setProgress(0), and the listener then writes 0; at 0 the tap does nothing.
            subView.setOnClickListener {
                if (volume.text.toString().toInt() > 0) {
                    bar.setProgress(volume.text.toString().toInt() - 1)
                }
            }
            addView.setOnClickListener {
                // Plus mirrors minus with an upper bound of 100: 99 becomes setProgress(100), and
                // at 100 the tap is ignored.
                if (volume.text.toString().toInt() < 100) {
                    bar.setProgress(volume.text.toString().toInt() + 1)
                }

            }
        }
}
