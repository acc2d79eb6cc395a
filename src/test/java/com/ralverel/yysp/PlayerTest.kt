/*
 * Drives playback through the UI. Tapping a row shows its track and marks the row, and the play
 * card and the play button toggle pause. A touch on the slider seeks, and next and previous stop
 * at the playlist's ends.
 */
package com.ralverel.yysp

import android.os.Looper
import android.view.MotionEvent
import com.ralverel.yysr.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import player.PlayerManager

class PlayerTest : AppHarness() {
    /**
     * Reads the drawable resource ids of both play controls, which always show the same icon.
     */
    private fun icons() = listOf(main.play, main.playFab).map { shadowOf(it.drawable).createdFromResId }

    @Test
    fun tappedRowPlaysWithItsTrackOnScreenAndPausesAndPlays() {
        launch()
        play("林川", 0)
        assertEquals("春雨", main.nameOne.text)
        assertEquals("林川", main.nameTwo.text)
        assertNotNull(main.icon.drawable)
        // The track is 20 seconds long: formatTime(20000) gives "0:20".
        assertEquals("0:20", main.max.text)
        assertEquals(List(2) { R.drawable.twotone_pause_24 }, icons())
        assertNotNull(row(0).background)
        click(main.playCard)
        assertEquals(List(2) { R.drawable.twotone_play_arrow_24 }, icons())

        // Paused, a touch on the slider three quarters along seeks there; time and progress follow.
        val looper = shadowOf(Looper.getMainLooper())
        // Lets the tick run once, so the slider's range equals the track's duration before the
        // touch.
        looper.idleFor(Duration.ofSeconds(1))
        val x = main.seekbar.width * 0.75f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            main.seekbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, main.seekbar.height / 2f, 0))
        }
        // A second tick copies the sought position into the slider, time and progress bar; while
        // paused, the position does not move between the comparisons.
        looper.idleFor(Duration.ofSeconds(1))
        val target = main.seekbar.value.toInt()
        assertEquals(target, PlayerManager.getInstance().position)
        assertEquals(MainActivity.formatTime(target), main.time.text)
        assertEquals(target, main.progressBar.progress)
        // Three quarters of 20000 ms is 15000, and the wide range allows for the slider's padding.
        assertTrue("seeked to $target", target in 10000..19000)

        click(main.playFab)
        assertEquals(List(2) { R.drawable.twotone_pause_24 }, icons())
    }

    @Test
    fun nextAndPreviousStayWithinThePlaylistAndMoveTheMarkedRow() {
        launch()
        play("林川", 0)
        click(main.nextButton)
        assertEquals("夜航", main.nameOne.text)
        assertNull(row(0).background)
        assertNotNull(row(1).background)
        // On the last of the two songs, next does nothing.
        click(main.nextButton)
        assertEquals("夜航", main.nameOne.text)
        click(main.prevButton)
        assertEquals("春雨", main.nameOne.text)
        assertNotNull(row(0).background)
        assertNull(row(1).background)
    }
}
