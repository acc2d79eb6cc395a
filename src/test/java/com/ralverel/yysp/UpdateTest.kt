/*
 * Tests the update check at start. The default info names a newer version and shows a dialog whose
 * positive button opens the link. Info naming the current version shows no dialog, while the
 * drawer's update item still opens the link. Malformed info neither shows a dialog nor ends the
 * activity.
 */
package com.ralverel.yysp

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ralverel.yysr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class UpdateTest : AppHarness() {
    private val link = "http://127.0.0.1:8080/yysp-1.9.0.apk"

    @Test
    fun newerVersionShowsTheDialogWhosePositiveButtonOpensTheLink() {
        // The default data folder advertises version 1.9.0, so launching alone shows the dialog.
        launch()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("发现新版本 1.9.0", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        assertEquals("修复了播放和下载中的问题。", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        assertEquals("立即更新", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        assertEquals("稍后", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        assertEquals("忽略", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).text)
        assertTrue(shadowOf(dialog).isCancelable)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The link opens through a view intent, which Robolectric records as the next started
        // activity.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(link, intent.dataString)
    }

    @Test
    fun currentVersionShowsNoDialogAndTheDrawerStillAnswers() {
        // Replacing update.json with the current version suppresses the dialog but still gives the
        // drawer the link.
        launch("update.json" to """{"最新版本": "1.8.6", "更新链接": "$link"}""")
        assertNull(ShadowDialog.getLatestDialog())
        main.drawerRoot.menu.performIdentifierAction(R.id.update, 0)
        assertEquals(link, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun malformedInfoShowsNoDialog() {
        // Cut-off JSON must not end the activity at start.
        launch("update.json" to "{\"最新版本\": ")
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(activity.isFinishing)
    }
}
