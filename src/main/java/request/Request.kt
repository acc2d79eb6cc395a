package request

import android.os.Handler
import android.os.Looper
import java.net.URL

/**
 * GETs a path or URL of the app's server off the main thread and hands the body (text, or bytes
 * when raw) to the callback on the main thread.
 */
class Request(private val url: String, private val callback: Callback, private val raw: Boolean = false) : Thread() {
    override fun run() {
        val handler = Handler(Looper.getMainLooper())
        try {
            // Connecting and reading both happen on this thread. use closes the stream even on
            // failure, and text is decoded as UTF-8.
            val body = resolve(url).openStream().use { if (raw) it.readBytes() else it.reader().readText() }
            handler.post { callback.onResult(body) }
        } catch (e: Exception) {
            handler.post { callback.onError(e) }
        }
    }

    companion object {
        // The server's base address, read from the settings at start.
        lateinit var server: String

        /**
         * Relative paths resolve against server, and an absolute URL replaces it. For example,
         * base .../a/ with b gives .../a/b, while base .../a gives .../b.
         */
        fun resolve(url: String) = URL(URL(server), url)
    }
}
