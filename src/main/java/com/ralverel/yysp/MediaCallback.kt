/*
 * Keeps the main screen in step with a media controller. A metadata change fills the two name
 * fields, progress and seekbar bounds, duration label, cover icon and lyrics view, attaches
 * listeners built from that metadata, and selects the current item in the list. A playback state
 * change swaps the play icons and rebinds the play, next and previous controls. Every metadata key
 * is held as a hex string and turned back into text by decodeString before lookup. All updates go
 * through activity.binding, so the activity's views must exist before callbacks arrive.
 */
package com.ralverel.yysp

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.ralverel.yysr.R
import kotlin.experimental.xor
import listener.MetadataClickListener
import listener.NextClickListener
import listener.PlayCardClickListener
import listener.PlayFabClickListener
import listener.PrevClickListener
import listener.SeekbarChangeListener
import lrc.LrcTask
import player.PlayerManager

class MediaCallback(private val activity : MainActivity) : MediaControllerCompat.Callback() {
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        // Null metadata leaves the screen showing the previous item.
        if (metadata == null) {
            return
        }
        // Beginning the transition first lets the text, image and visibility changes below animate
        // as one.
        TransitionManager.beginDelayedTransition(activity.binding.root, AutoTransition())
        activity.binding.nameOne.text = metadata.getString(
            decodeString("37191c000b101b5c551e171b1e59551e070313130303597c1b0c150a1b0e101d0b0b0e1f")
        )
        activity.binding.nameTwo.text = metadata.getString(
            decodeString("37191c000b101b5c551e171b1e59551e070313130303597c1b0c150a1b0e101a1001000b0b0e1f")
        )
        // The duration is read as a Long and truncated with toInt.
        activity.binding.progressBar.max = metadata.getLong(decodeString("37191c000b101b5c551e171b1e59551e070313130303597c071105030b1017")).toInt()
        activity.binding.icon.setImageBitmap(
            metadata.getBitmap(
                decodeString(
                    "37191c000b101b5c551e171b1e59551e070313130303597c1b0c150a1b0e10001c1a17"
                )
            )
        )
        activity.binding.seekbar.setValueFrom(0f)
        activity.binding.seekbar.setLabelFormatter(TimeLabelFormatter())
        // Reads the same duration key again and formats it for the max label.
        activity.binding.max.text = MainActivity.formatTime(metadata.getLong(decodeString("37191c000b101b5c551e171b1e59551e070313130303597c071105030b1017")).toInt())
        activity.binding.downCard.visibility = View.VISIBLE
        // setOnClickListener replaces any earlier listener, so the card always acts on the newest
        // metadata.
        activity.binding.downCard.setOnClickListener(MetadataClickListener(1, this, metadata))
        activity.binding.seekbar.addOnChangeListener(SeekbarChangeListener())
        // post queues the lyrics task on the view's message queue, so it runs on the UI thread
        // after pending layout work.
        activity.binding.lrcview.post(LrcTask(activity.binding.lrcview,
            metadata.getString(
            decodeString("37191c000b101b5c551e171b1e59551e070313130303597c1b0c150a1b0e100d170006070d0f120b1017")
            )
        ))
        // Keeps the list highlight on the position PlayerManager reports as current.
        activity.musicAdapter.setSelection(PlayerManager.getInstance().currentPosition)
    }

    companion object {
        // Decodes a hex string masked with a rolling XOR.
        fun decodeString(hex : String) : String {
            try {
                // Letters outside the lowercase digit table give indexOf -1, and -1 OR'd with
                // anything stays -1, so such a pair becomes byte -1.
                val len = hex.length / 2
                val chars = hex.toCharArray()
                val bytes = ByteArray(len)
                for (i in 0 until len) {
                    val high = "0123456789abcdef".indexOf(chars[(i * 2)]) shl 4
                    val index = "0123456789abcdef".indexOf(chars[(i * 2) + 1]) or high
                    bytes[i] = index.toByte()
                }
                var current : Byte
                
                // Input shorter than two characters leaves bytes empty, so this index throws and
                // the catch returns an empty string.
                current = bytes[0] xor 'V'.code.toByte()
                
                bytes[0] = current
                
                // Each byte is XOR'd with the byte just decoded and a constant, so decoding must
                // go left to right: byte i becomes encoded[i] xor decoded[i-1] xor 0x16.
                for (i in  1 until len) {
                    current = bytes[i] xor current xor '\u0016'.code.toByte()
                    
                    bytes[i] = current
                }
                return String(bytes, charset("UTF-8"))
            } catch (e : Exception) {
                e.printStackTrace()
                return ""
            }
        }
    }
    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        if (state == null) {
            return
        }
        // Paused and none both show the play icon; other states, such as buffering or stopped,
        // leave the icons as they were.
        when (state.state) {
            PlaybackStateCompat.STATE_PLAYING -> {
                activity.binding.play.setImageResource(R.drawable.twotone_pause_24)
                activity.binding.playFab.setImageResource(R.drawable.twotone_pause_24)
            }
            PlaybackStateCompat.STATE_PAUSED -> {
                activity.binding.play.setImageResource(R.drawable.twotone_play_arrow_24)
                activity.binding.playFab.setImageResource(R.drawable.twotone_play_arrow_24)
            }
            PlaybackStateCompat.STATE_NONE -> {
                activity.binding.play.setImageResource(R.drawable.twotone_play_arrow_24)
                activity.binding.playFab.setImageResource(R.drawable.twotone_play_arrow_24)
            }
        }
        // The listeners are rebuilt on every state change so each holds the latest state.
        activity.binding.playCard.setOnClickListener(
            PlayCardClickListener(state)
        )
        activity.binding.playFab.setOnClickListener(PlayFabClickListener(1, state))
        activity.binding.nextButton.setOnClickListener(NextClickListener())
        activity.binding.prevButton.setOnClickListener(PrevClickListener())
    }
}
