/*
 * Inflates a navigation layout into this LinearLayout. All three constructors go through init, so
 * the view looks the same whether it is built in code or from XML.
 */
package com.norrorio.yaolian.international.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.norrorio.yaolian.international.R

class CustomNavigationBar : LinearLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // Passing true attaches the inflated views to this layout, so findViewById below can reach
        // the week element.
        LayoutInflater.from(context).inflate(R.layout.view_sport_data_nav, this, true)

        // 点击事件暂不处理
        val modeButton: RelativeLayout = findViewById(R.id.week)
        modeButton.setOnClickListener {
        }
    }
}
