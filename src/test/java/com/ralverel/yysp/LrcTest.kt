/*
 * Checks that the lyric view follows the playback position as the main looper's clock advances,
 * and that the view clears for a song without lyrics.
 */
package com.ralverel.yysp

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import player.PlayerManager

class LrcTest : AppHarness() {
    private fun after(seconds: Long): CharSequence {
        // Advancing the looper clock runs the one-second tick and moves Robolectric's player
        // position forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        return main.lrcview.text
    }

    @Test
    fun linesFollowThePosition() {
        launch()
        play("林川", 0)
        assertEquals("春雨落在窗前", main.lrcview.text)
        assertEquals("风吹过小巷", after(6))
        assertEquals("我在等你回来", after(5))
        PlayerManager.getInstance().seekTo(2000)
        // After the seek back to 2 seconds, the next tick brings back the first line.
        assertEquals("春雨落在窗前", after(1))
    }

    @Test
    fun songWithoutLyricsShowsNone() {
        launch()
        play("苏禾", 1)
        assertEquals("山在海的那边", main.lrcview.text)
        click(main.prevButton)
        assertEquals("晚风", main.nameOne.text)
        assertEquals("", main.lrcview.text)
    }
}
