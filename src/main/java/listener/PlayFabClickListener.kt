package listener

import android.support.v4.media.session.PlaybackStateCompat

/**
 * The play button's listener: the same toggle as the play card's.
 */
class PlayFabClickListener(code: Int, state: PlaybackStateCompat) : PlayCardClickListener(state)
