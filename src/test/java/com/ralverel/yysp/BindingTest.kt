/*
 * Inflates each generated view binding under the app theme, which the Material views in these
 * layouts need, and checks that the main and download layouts have the expected root views.
 */
package com.ralverel.yysp

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.ralverel.yysp.databinding.ActivityDownloadBinding
import com.ralverel.yysp.databinding.ActivityMainBinding
import com.ralverel.yysp.databinding.DialogBindBinding
import com.ralverel.yysp.databinding.DialogEditBinding
import com.ralverel.yysr.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    // Each bind() throws when a view it binds is missing from its layout or of another type.
    @Test
    fun everyBindingInflatesItsLayoutWithAllItsViews() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val main = ActivityMainBinding.inflate(inflater)
        // The drawer layout must be the main screen's root view.
        assertSame(main.root, main.drawer)
        val download = ActivityDownloadBinding.inflate(inflater)
        assertSame(download.root, download.coordinator)
        DialogBindBinding.inflate(inflater)
        DialogEditBinding.inflate(inflater)
    }
}
