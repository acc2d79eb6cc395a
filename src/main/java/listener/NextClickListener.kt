/*
 * On click, advances the shared player to the next playlist song.
 */
package listener

import android.view.View
import player.PlayerManager

class NextClickListener : View.OnClickListener {
    override fun onClick(v: View?) = PlayerManager.getInstance().next()
}
