/*
 * Runs the main screen. On create it sets the server base from the settings, wires the toolbar to
 * a search sheet, binds the song list to the shared player and starts a once-a-second tick that
 * copies player progress into the slider, time and lyrics. A search fetches songs and makes them
 * both the player's playlist and the list's rows, so a tapped row index plays the same song. Media
 * session changes reach mediaCallback through a controller registered on create. That controller
 * is unregistered in onDestroy, which also removes the tick.
 */
package com.ralverel.yysp

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.support.v4.media.session.MediaControllerCompat
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import com.ralverel.yysp.databinding.ActivityMainBinding
import com.ralverel.yysp.databinding.DialogEditBinding
import com.ralverel.yysr.R
import java.net.URLEncoder
import json.JsonParser
import player.PlayerManager
import player.Song
import request.Callback
import request.Request

/**
 * The main screen: toolbar with the search, drawer, song list, and the player bar and screen.
 */
class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    val context: Context
        get() = this
    lateinit var musicAdapter: MusicAdapter
    private lateinit var controller: MediaControllerCompat
    private val mediaCallback = MediaCallback(this)

    // Moves the slider, progress, elapsed time and lyrics with the player, about once a second.
    private val tick = object : Runnable {
        override fun run() {
            val player = PlayerManager.getInstance()
            if (player.duration > 0) {
                // Clamping keeps the slider value within valueTo, since the Material Slider
                // rejects a value above its range.
                val position = player.position.coerceAtMost(player.duration)
                // valueTo is set before value, so a longer new track's position is never checked
                // against the old, shorter range.
                binding.seekbar.valueTo = player.duration.toFloat()
                binding.seekbar.value = position.toFloat()
                binding.progressBar.progress = position
                binding.time.text = formatTime(position)
                binding.lrcview.updateTime(position.toLong())
            }
            // Reposts itself whether or not a track is loaded, so it keeps polling until onDestroy
            // removes it.
            binding.root.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before any Request, since Request.resolve reads the lateinit server; the string
        // resource is the default when no server is saved.
        Request.server = getSharedPreferences("settings", MODE_PRIVATE).getString("server", getString(R.string.server))!!
        binding.toolbar.setOnMenuItemClickListener {
            openSearch()
            true
        }
        // The row index goes straight to play, so the rows must stay in the same order as the
        // player's playlist.
        musicAdapter = MusicAdapter { PlayerManager.getInstance().play(it) }
        binding.rv.adapter = musicAdapter
        controller = MediaControllerCompat(this, PlayerManager.getInstance().session(this).sessionToken)
        controller.registerCallback(mediaCallback)
        binding.root.post(tick)
        // The update check runs on every create, and its reply goes to UpdateCallback.
        Request("update.json", UpdateCallback(this)).start()
    }

    override fun onDestroy() {
        controller.unregisterCallback(mediaCallback)
        binding.root.removeCallbacks(tick)
        super.onDestroy()
    }

    private fun openSearch() {
        val dialog = BottomSheetDialog(this)
        val edit = DialogEditBinding.inflate(layoutInflater)
        edit.button.setOnClickListener {
            search(edit.textInputEditText.text.toString())
            dialog.dismiss()
        }
        dialog.setContentView(edit.root)
        dialog.show()
        // The hot words are requested after the sheet is shown, so the sheet appears before the
        // reply reaches ChipsCallback.
        Request("hot.txt", ChipsCallback(dialog, this, edit)).start()
    }

    // Makes the server's songs for the keyword the playlist and the list.
    fun search(keyword: String) {
        // Encoding keeps spaces and non-ASCII keywords valid in the query; for example, "a b"
        // becomes "a+b".
        Request("search?keyword=" + URLEncoder.encode(keyword, "UTF-8"), object : Callback() {
            override fun onResult(result: Any?) {
                val songs = JsonParser().fromJson(result as String?, object : TypeToken<List<Song>>() {}.type) as List<Song>
                // The playlist is set before the rows, so each row index matches the playlist
                // index that the click handler passes to play.
                PlayerManager.getInstance().playlist = songs
                musicAdapter.rows = songs.map { it.title to it.artist }
            }

            override fun onError(e: Exception?) {
            }
        }).start()
    }

    companion object {
        /**
         * Takes milliseconds. For 125000, 125000/60000 = 2 minutes and 125000/1000 % 60 = 5
         * seconds, giving "2:05"; minutes are never wrapped into hours.
         */
        fun formatTime(time: Int) = "%d:%02d".format(time / 60000, time / 1000 % 60)

        fun getVersionName(activity: MainActivity, context: Context): String? =
            context.packageManager.getPackageInfo(activity.packageName, 0).versionName

        /**
         * The app's own downloads folder on external storage; !! throws when the platform returns
         * null, such as when that storage is unavailable.
         */
        fun downloadDir(context: Context) = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
    }
}
