// The program's start in its host: starts the server stand-in on the shipped data folder,
// launches MainActivity under Robolectric against it and saves what the screen shows, the update
// dialog on top, to target/screen.png. Run: mvn test -Dtest=Launcher (not part of the test suite).
package host

import android.graphics.Bitmap
import android.graphics.Canvas
import com.ralverel.yysp.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaSessionShadow::class, MediaControllerShadow::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun start() {
        val server = Host.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.settle()
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        ShadowDialog.getLatestDialog()?.window?.decorView?.let {
            canvas.drawColor(0x99000000.toInt())
            canvas.translate((screen.width - it.width) / 2f, (screen.height - it.height) / 2f)
            it.draw(canvas)
        }
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.stop()
    }
}
