/*
 * On click, moves the shared player back to the previous playlist song.
 */
package listener

import android.view.View
import player.PlayerManager

class PrevClickListener : View.OnClickListener {
    override fun onClick(v: View?) = PlayerManager.getInstance().prev()
}
