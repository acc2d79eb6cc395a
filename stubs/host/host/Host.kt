// The host's part of a run under Robolectric, for the launcher and the tests: starts the server
// stand-in, registers its songs with Robolectric's MediaPlayer (their length read from the WAV
// header) and points the app's server setting at it.
package host

import android.os.Looper
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import request.Request

object Host {
    val DATA = File("stubs/data")

    fun start(data: File = DATA): StubServer {
        val server = StubServer(data)
        for (song in server.songs) {
            val wav = File(data, "${song["audio"]}").readBytes()
            val length = (wav.size - 44) * 1000 / ByteBuffer.wrap(wav, 28, 4).order(ByteOrder.LITTLE_ENDIAN).int
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.address + song["audio"]), ShadowMediaPlayer.MediaInfo(length, 0))
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("server", server.address).commit()
        return server
    }

    // Runs what the app's requests post to the main thread until none is left under way.
    fun settle() {
        repeat(1000) {
            val busy = requests()
            shadowOf(Looper.getMainLooper()).idle()
            if (!busy && !requests()) {
                return
            }
            Thread.sleep(10)
        }
    }

    private fun requests() = Thread.getAllStackTraces().keys.any { it is Request }
}
