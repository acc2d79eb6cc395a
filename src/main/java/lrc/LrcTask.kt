package lrc

import me.wcy.lrcview.LrcView

/**
 * Loads a track's LRC text into the lyric view.
 */
class LrcTask(private val view: LrcView, private val text: String?) : Runnable {
    override fun run() = view.loadLrc(text)
}
