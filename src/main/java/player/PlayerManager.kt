/*
 * Holds one process-wide player: a playlist, the index being played and a MediaPlayer for the
 * loaded track. play(index) first fetches the song's cover; load then builds a fresh MediaPlayer
 * and prepares it asynchronously. Once prepared, load publishes the track as session metadata and
 * starts playback. play and pause go through setState, which publishes the state and position on
 * the session. Until session(context) has created the session, metadata and state updates are
 * skipped.
 */
package player

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import request.Callback
import request.Request

/**
 * Plays the playlist's songs from the server and publishes each track and the playback state on
 * its media session.
 */
class PlayerManager private constructor() {
    var playlist: List<Song> = emptyList()
    /**
     * -1 means no song has been chosen yet; next and prev step from this index.
     */
    var currentPosition = -1
    // The loaded track's length in milliseconds; 0 until it is prepared.
    var duration = 0
        private set
    private var player: MediaPlayer? = null
    private var session: MediaSessionCompat? = null

    /**
     * Guarding on duration keeps player from being read before it is prepared, or after load has
     * reset the duration for a new track.
     */
    val position get() = if (duration > 0) player!!.currentPosition else 0

    /**
     * Created once with the application context, so every caller shares the same session and no
     * activity is held.
     */
    fun session(context: Context): MediaSessionCompat {
        if (session == null) {
            session = MediaSessionCompat(context.applicationContext, "yysp").apply { isActive = true }
        }
        return session!!
    }

    /**
     * position must index into playlist, otherwise playlist[position] throws.
     */
    fun play(position: Int) {
        currentPosition = position
        val song = playlist[position]
        // The cover is fetched as raw bytes; if that fetch fails, the song still loads without a
        // cover.
        Request(song.cover, object : Callback() {
            override fun onResult(result: Any?) = load(song, BitmapFactory.decodeByteArray(result as ByteArray, 0, result.size))

            override fun onError(e: Exception?) = load(song, null)
        }, true).start()
    }

    private fun load(song: Song, cover: Bitmap?) {
        // A later tap or search has replaced this song while its cover loaded.
        if (song !== playlist.getOrNull(currentPosition)) {
            return
        }
        // A relative audio path is resolved against the server base, and the same absolute URL is
        // later stored as the media URI used for downloading.
        val url = Request.resolve(song.audio).toString()
        // Reset before release, so position and the tick leave the old player alone until the new
        // one is prepared.
        duration = 0
        player?.release()
        player = MediaPlayer().apply {
            setDataSource(url)
            setOnPreparedListener {
                this@PlayerManager.duration = it.duration
                session?.setMetadata(MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, song.title)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, song.artist)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, song.lrc)
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, cover)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration.toLong())
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, url)
                    .build())
                // Playback starts only after preparation, so duration is already known when the
                // state is published.
                play()
            }
            prepareAsync()
        }
    }

    fun play() {
        player?.start()
        setState(PlaybackStateCompat.STATE_PLAYING)
    }

    fun pause() {
        player?.pause()
        setState(PlaybackStateCompat.STATE_PAUSED)
    }

    fun next() {
        // With 2 songs at index 1, the check 1 + 1 < 2 fails and playback stays on the last song;
        // prev likewise stops at index 0, and neither wraps around.
        if (currentPosition + 1 < playlist.size) {
            play(currentPosition + 1)
        }
    }

    fun prev() {
        if (currentPosition > 0) {
            play(currentPosition - 1)
        }
    }

    fun seekTo(position: Int) {
        player?.seekTo(position)
    }

    private fun setState(state: Int) {
        // The published position is read at the moment of the change, and speed 1 is given both
        // for playing and for paused.
        session?.setPlaybackState(PlaybackStateCompat.Builder().setState(state, position.toLong(), 1f).build())
    }

    companion object {
        private val instance = PlayerManager()

        fun getInstance() = instance
    }
}
