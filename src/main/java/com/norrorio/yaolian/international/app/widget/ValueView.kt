/*
 * Builds a compound view of three text views for a value, its unit and a description, inflated
 * into this LinearLayout. The constructor reads their texts, sizes, colors and gravity from the
 * ValueView XML attributes, falls back to fixed defaults, and applies them once. Later changes go
 * through the public text view fields.
 */
package com.norrorio.yaolian.international.app.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.norrorio.yaolian.international.R

class ValueView : LinearLayout {

    val valueTextView: TextView
    val unitTextView: TextView
    val descTextView: TextView

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Attaches the layout to this view, so the findViewById calls above it only work after
        // this line.
        LayoutInflater.from(context).inflate(R.layout.layout_value, this, true)
        valueTextView = findViewById(R.id.valueText)
        unitTextView = findViewById(R.id.unitText)
        descTextView = findViewById(R.id.descText)
        // Defaults used when no attributes are given. Sizes are in pixels because setTextSize
        // below uses COMPLEX_UNIT_PX, so 16f means 16 px, not 16 sp.
        var xmlValueFontSize = 16f
        var xmlUnitFontSize = 11f
        var xmlDescFontSize = 11f
        var xmlValueColor = Color.BLACK
        var xmlUnitColor = Color.GRAY
        var xmlDescColor = Color.GRAY
        var xmlValue: String? = null
        var xmlUnit: String? = null
        var xmlDesc: String? = null
        var gravity = Gravity.LEFT

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ValueView)
            xmlValue = typedArray.getString(R.styleable.ValueView_value)
            xmlUnit = typedArray.getString(R.styleable.ValueView_unit)
            // getDimension converts the XML dimension, such as 14sp, to pixels, which matches the
            // pixel unit used below.
            xmlValueFontSize = typedArray.getDimension(R.styleable.ValueView_valueFontSize, xmlValueFontSize)
            xmlUnitFontSize = typedArray.getDimension(R.styleable.ValueView_unitFontSize, xmlUnitFontSize)

            // When attributes are present, an unset color falls back to black rather than to the
            // gray defaults above.
            xmlValueColor = typedArray.getColor(R.styleable.ValueView_valueColor, Color.BLACK)
            xmlUnitColor = typedArray.getColor(R.styleable.ValueView_unitColor, Color.BLACK)
            // This is read as a raw int and passed to setGravity, so the attribute must hold
            // Gravity flag values.
            gravity = typedArray.getInt(R.styleable.ValueView_gravity, gravity)
            xmlDesc = typedArray.getString(R.styleable.ValueView_desc)
            xmlDescColor = typedArray.getColor(R.styleable.ValueView_descColor, Color.BLACK)
            xmlDescFontSize = typedArray.getDimension(R.styleable.ValueView_descFontSize, xmlDescFontSize)
            // Every value is read into a local before the array is returned to the framework.
            typedArray.recycle()
        }
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, xmlValueFontSize)
        unitTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, xmlUnitFontSize)
        descTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, xmlDescFontSize)
        valueTextView.setTextColor(xmlValueColor)
        unitTextView.setTextColor(xmlUnitColor)
        descTextView.setTextColor(xmlDescColor)
        // A missing text attribute leaves null here, which shows as empty text.
        valueTextView.text = xmlValue
        unitTextView.text = xmlUnit
        descTextView.text = xmlDesc
        setGravity(gravity)
    }

}
