/*
 * Saves the current track into the download folder when the listener is built with code 1; with
 * any other code a click does nothing.
 */
package listener

import android.support.v4.media.MediaMetadataCompat
import android.view.View
import android.widget.Toast
import com.ralverel.yysp.MainActivity
import com.ralverel.yysp.MediaCallback
import com.ralverel.yysr.R
import java.io.File
import request.Callback
import request.Request

/**
 * For 1, downloads the track's audio into the download folder, named after its title.
 */
class MetadataClickListener(private val code: Int, callback: MediaCallback, private val metadata: MediaMetadataCompat) : View.OnClickListener {
    override fun onClick(v: View) {
        if (code != 1) {
            return
        }
        val url = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
        // The name is the display title plus the URI's last extension: title "春雨" and an audio URI
        // ending in "song.wav" give "春雨.wav".
        val name = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE) + url.substring(url.lastIndexOf('.'))
        // Fetched raw, so the body arrives as bytes; the file is written only on success, so a
        // failed download leaves no file.
        Request(url, object : Callback() {
            override fun onResult(result: Any?) {
                // Runs on the main thread, where Request posts its callbacks; writeBytes replaces
                // an existing file of the same name.
                File(MainActivity.downloadDir(v.context), name).writeBytes(result as ByteArray)
                Toast.makeText(v.context, R.string.saved, Toast.LENGTH_SHORT).show()
            }

            override fun onError(e: Exception?) {
                Toast.makeText(v.context, R.string.failed, Toast.LENGTH_SHORT).show()
            }
        }, true).start()
    }
}
