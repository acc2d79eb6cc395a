package androidx.constraintlayout.core.state

import com.google.android.material.slider.LabelFormatter
import com.ralverel.yysp.MainActivity

/**
 * Labels the slider's value (milliseconds) as m:ss.
 */
class ufeb5ufeb1ufeedu639_2 : LabelFormatter {
    override fun getFormattedValue(value: Float) = MainActivity.formatTime(value.toInt())
}
