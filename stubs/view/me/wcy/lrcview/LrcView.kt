// Stand-in for the LrcView library, which is not served here: a text view that loads LRC text and
// shows the line for the current time. Only the members this project calls.
package me.wcy.lrcview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class LrcView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    // (time in milliseconds, text), in time order.
    private var lines = listOf<Pair<Long, String>>()

    // Loads lines like "[01:02.50]words"; other lines are left out.
    fun loadLrc(text: String?) {
        lines = (text ?: "").lines().mapNotNull { line ->
            LINE.matchEntire(line.trim())?.destructured?.let { (min, sec, words) -> (min.toLong() * 60000 + (sec.toDouble() * 1000).toLong()) to words }
        }.sortedBy { it.first }
        updateTime(0)
    }

    // Shows the last line that starts at or before the time, else the first line.
    fun updateTime(time: Long) {
        setText((lines.lastOrNull { it.first <= time } ?: lines.firstOrNull())?.second ?: "")
    }

    companion object {
        private val LINE = Regex("""\[(\d+):(\d+(?:\.\d+)?)](.*)""")
    }
}
