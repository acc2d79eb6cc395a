package com.ralverel.yysp

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.support.v4.media.session.MediaControllerCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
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
    lateinit var binding: ViewBinding
    val context: Context
        get() = this
    lateinit var musicAdapter: MusicAdapter
    private lateinit var controller: MediaControllerCompat
    private val mediaCallback = MediaCallback(this)

    // Moves the slider, progress, elapsed time and lyrics with the player, about once a second.
    private val tick = object : Runnable {
        override fun run() {
            val main = binding as ActivityMainBinding
            val player = PlayerManager.getInstance()
            if (player.duration > 0) {
                val position = player.position.coerceAtMost(player.duration)
                main.seekbar.valueTo = player.duration.toFloat()
                main.seekbar.value = position.toFloat()
                main.progressBar.progress = position
                main.time.text = formatTime(position)
                main.lrcview.updateTime(position.toLong())
            }
            main.root.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val main = ActivityMainBinding.inflate(layoutInflater)
        binding = main
        setContentView(main.root)
        Request.server = getSharedPreferences("settings", MODE_PRIVATE).getString("server", getString(R.string.server))!!
        main.toolbar.setOnMenuItemClickListener {
            openSearch()
            true
        }
        musicAdapter = MusicAdapter { PlayerManager.getInstance().play(it) }
        main.rv.adapter = musicAdapter
        controller = MediaControllerCompat(this, PlayerManager.getInstance().session(this).sessionToken)
        controller.registerCallback(mediaCallback)
        main.root.post(tick)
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
        Request("hot.txt", ChipsCallback(dialog, this, edit)).start()
    }

    // Makes the server's songs for the keyword the playlist and the list.
    fun search(keyword: String) {
        Request("search?keyword=" + URLEncoder.encode(keyword, "UTF-8"), object : Callback() {
            override fun onResult(result: Any?) {
                val songs = JsonParser().fromJson(result as String?, object : TypeToken<List<Song>>() {}.type) as List<Song>
                PlayerManager.getInstance().playlist = songs
                musicAdapter.rows = songs.map { it.title to it.artist }
            }

            override fun onError(e: Exception?) {
            }
        }).start()
    }

    companion object {
        fun formatTime(time: Int) = "%d:%02d".format(time / 60000, time / 1000 % 60)

        fun getVersionName(activity: MainActivity, context: Context): String? =
            context.packageManager.getPackageInfo(activity.packageName, 0).versionName

        fun downloadDir(context: Context) = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
    }
}
