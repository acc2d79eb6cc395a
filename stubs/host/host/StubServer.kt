// Stand-in for the app's server: serves the files of a data folder, and answers
// search?keyword=K with the songs of its catalogue (songs.json) whose title or artist holds K.
package host

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class StubServer(private val data: File) {
    val songs: List<Map<String, Any?>> =
        Gson().fromJson(File(data, "songs.json").readText(), object : TypeToken<List<Map<String, Any?>>>() {}.type)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val address = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/")
            val body = if (path == "search") {
                val keyword = URLDecoder.decode(exchange.requestURI.rawQuery.orEmpty().substringAfter("keyword="), "UTF-8")
                Gson().toJson(songs.filter { listOf(it["title"], it["artist"]).any { field -> "$field".contains(keyword) } }).toByteArray()
            } else {
                File(data, path).takeIf { it.isFile }?.readBytes()
            }
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
