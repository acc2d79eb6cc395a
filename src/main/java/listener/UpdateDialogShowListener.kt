package listener

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.ralverel.yysp.UpdateCallback
import java.util.HashMap

/**
 * Gives the update dialog's positive button the update link once the dialog shows.
 */
class UpdateDialogShowListener(private val dialog: AlertDialog, private val callback: UpdateCallback, private val map: HashMap<String, Any?>) : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface?) {
        // getButton gives null before the dialog shows. A listener set on the button itself also
        // keeps the dialog open after the tap.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            NavigationItemListener.openLink(callback.activity, map)
        }
    }
}
