/*
 * Tests saving the playing track through the download card and listing saved files on the download
 * screen, and the failure path when the server is down.
 */
package com.ralverel.yysp

import com.ralverel.yysr.R
import host.Host
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class DownloadTest : AppHarness() {
    // Opens the download screen from the drawer and reads its rows.
    private fun downloads(): List<String> {
        main.drawerRoot.menu.performIdentifierAction(R.id.download, 0)
        // Robolectric only records started activities, so the download screen is built from the
        // intent that the drawer item sent.
        val screen = Robolectric.buildActivity(DownloadActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        Host.settle()
        return titles(screen.findViewById(R.id.rv)!!)
    }

    @Test
    fun downCardSavesTheTrackAndTheDownloadScreenListsIt() {
        launch()
        play("林川", 0)
        click(main.downCard)
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
        assertArrayEquals(File(Host.DATA, "song.wav").readBytes(), File(MainActivity.downloadDir(activity), "春雨.wav").readBytes())
        assertEquals(listOf("春雨.wav"), downloads())
        click(main.nextButton)
        click(main.downCard)
        // Names are listed in sorted order, so the second save can come first.
        assertEquals(listOf("夜航.wav", "春雨.wav"), downloads())
    }

    @Test
    fun failedDownloadSaysSoAndLeavesNoFile() {
        launch()
        play("林川", 0)
        // Stopping the server after playback has started makes only the download request fail.
        server.stop()
        click(main.downCard)
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast())
        // The file is written only in onResult, so the failed request leaves the folder empty.
        assertEquals(0, MainActivity.downloadDir(activity).list()!!.size)
    }
}
