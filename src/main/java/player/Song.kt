package player

/**
 * A song of the server's catalogue; audio and cover are paths or URLs on the server.
 */
class Song(val title: String, val artist: String, val audio: String, val cover: String, val lrc: String?)
