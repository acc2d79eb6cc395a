/*
 * On click, toggles the shared player between pause and play.
 */
package listener

import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import player.PlayerManager

/**
 * Pauses when the state is playing, else plays.
 */
open class PlayCardClickListener(private val state: PlaybackStateCompat) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Decides from the state the listener was built with, not from the player, so each new
        // state needs a new listener.
        if (state.state == PlaybackStateCompat.STATE_PLAYING) {
            PlayerManager.getInstance().pause()
        } else {
            PlayerManager.getInstance().play()
        }
    }
}
