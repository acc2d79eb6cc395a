package listener

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.ralverel.yysp.ChipsCallback

/**
 * Searches for the chip's text and closes the search dialog.
 */
class ChipClickListener(private val callback: ChipsCallback, private val dialog: BottomSheetDialog, private val chip: Chip) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The search result arrives later on the main thread, after the dialog is already
        // dismissed.
        callback.activity.search(chip.text.toString())
        dialog.dismiss()
    }
}
