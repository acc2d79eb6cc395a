package com.google.android.material.search

import android.support.v4.media.session.PlaybackStateCompat
import listener.PlayCardClickListener

/**
 * The play button's listener: the same toggle as the play card's.
 */
class u641ufecdufea5ufed9_2(code: Int, state: PlaybackStateCompat) : PlayCardClickListener(state)
