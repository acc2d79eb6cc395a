/*
 * Handles the drawer's items. The download item opens DownloadActivity, the update item opens the
 * update link from the map, and every item then closes the drawer.
 */
package listener

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import com.google.android.material.navigation.NavigationView
import com.ralverel.yysp.DownloadActivity
import com.ralverel.yysp.UpdateCallback
import com.ralverel.yysr.R
import java.util.HashMap

/**
 * Answers the drawer's menu: the download screen, or the update link when the info gives one.
 */
class NavigationItemListener(private val callback: UpdateCallback, private val map: HashMap<String, Any?>?) : NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = callback.activity
        when (item.itemId) {
            R.id.download -> activity.startActivity(Intent(activity, DownloadActivity::class.java))
            R.id.update -> openLink(activity, map)
        }
        activity.binding.drawer.closeDrawers()
        // Returns true for every item id, marking the selection as handled.
        return true
    }

    companion object {
        fun openLink(activity: Activity, map: Map<String, Any?>?) {
            // Nothing opens when the map is null or has no value under this key; the value is
            // turned into text before it is parsed as a URI.
            val link = map?.get("\u66f4\u65b0\u94fe\u63a5") ?: return
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.toString())))
        }
    }
}
