/*
 * Tests the search sheet: hot words become chips, and tapping a chip, or the button after typing,
 * searches, closes the sheet and replaces the list.
 */
package com.ralverel.yysp

import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ralverel.yysr.R
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SearchTest : AppHarness() {
    private fun openSearch(): BottomSheetDialog {
        // Any toolbar item opens the search sheet, so the search item's id is used.
        main.toolbar.menu.performIdentifierAction(R.id.search, 0)
        Host.settle()
        return ShadowDialog.getLatestDialog() as BottomSheetDialog
    }

    @Test
    fun hotWordsBecomeChipsAndAChipFillsTheList() {
        launch()
        val dialog = openSearch()
        val group = dialog.findViewById<ChipGroup>(R.id.group)!!
        val chips = (0 until group.childCount).map { group.getChildAt(it) as Chip }
        assertEquals(listOf("林川", "晚风", "山海"), chips.map { it.text.toString() })
        chips[0].performClick()
        Host.settle()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("春雨", "夜航"), titles())
        // The second line of a row holds the song's artist.
        assertEquals("林川", row(1).findViewById<TextView>(android.R.id.text2)!!.text)
    }

    @Test
    fun typedKeywordSearches() {
        launch()
        // A keyword with no matches must empty the list left by the previous search.
        for ((keyword, expected) in listOf("苏禾" to listOf("晚风", "山海"), "无此歌" to listOf())) {
            // A new sheet is opened each round, because the button dismisses the previous one.
            val dialog = openSearch()
            dialog.findViewById<TextView>(R.id.textInputEditText)!!.text = keyword
            dialog.findViewById<TextView>(R.id.button)!!.performClick()
            Host.settle()
            assertFalse(dialog.isShowing)
            assertEquals(expected, titles())
        }
    }
}
