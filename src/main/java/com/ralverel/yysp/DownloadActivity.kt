/*
 * Lists the download folder's file names, sorted, as rows with empty subtitles. The adapter keeps
 * its default no-op click handler, so taps do nothing, and a folder that cannot be listed shows no
 * rows.
 */
package com.ralverel.yysp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralverel.yysp.databinding.ActivityDownloadBinding

/**
 * Lists the files of the download folder.
 */
class DownloadActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rv.adapter = MusicAdapter().apply {
            rows = MainActivity.downloadDir(this@DownloadActivity).list().orEmpty().sorted().map { it to "" }
        }
    }
}
