package com.ralverel.yysp

import com.google.android.material.slider.LabelFormatter

/**
 * Labels the slider's value (milliseconds) as m:ss.
 */
class TimeLabelFormatter : LabelFormatter {
    /**
     * Fractions of a millisecond are dropped, so 59999.9 shows as 0:59.
     */
    override fun getFormattedValue(value: Float) = MainActivity.formatTime(value.toInt())
}
