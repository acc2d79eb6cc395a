package com.ralverel.yysp

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import host.Host
import host.MediaControllerShadow
import host.MediaSessionShadow
import host.StubServer
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Starts the app as its launcher does, against the server stand-in, optionally with some of the
 * data folder's files replaced.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaSessionShadow::class, MediaControllerShadow::class])
abstract class AppHarness {
    lateinit var server: StubServer
    lateinit var activity: MainActivity
    val main get() = activity.binding

    fun launch(vararg files: Pair<String, String>) {
        var data = Host.DATA
        // Unchanged launches share the shipped folder. Changed ones copy it to a temp folder
        // first, so the edits never touch the original.
        if (files.isNotEmpty()) {
            data = Files.createTempDirectory("data").toFile()
            Host.DATA.copyRecursively(data)
            files.forEach { (name, text) -> File(data, name).writeText(text) }
        }
        server = Host.start(data)
        // Host.start has already saved the server setting, which onCreate reads only once.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the update check started in onCreate finish before the test looks.
        Host.settle()
    }

    // Searches as the search dialog does, then taps a row of the list.
    fun play(keyword: String, row: Int) {
        activity.search(keyword)
        Host.settle()
        // The row exists only after settle has let the search result fill the list.
        click(row(row))
    }

    /**
     * Only rows that are laid out have a holder; any other row throws here.
     */
    fun row(position: Int, list: RecyclerView = main.rv) = list.findViewHolderForAdapterPosition(position)!!.itemView

    // The first line of each row of a list.
    fun titles(list: RecyclerView = main.rv) =
        (0 until list.adapter!!.itemCount).map { row(it, list).findViewById<TextView>(android.R.id.text1)!!.text.toString() }

    fun click(view: View) {
        view.performClick()
        Host.settle()
    }

    @After
    fun stop() = server.stop()
}
