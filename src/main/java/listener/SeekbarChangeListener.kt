package listener

import com.google.android.material.slider.Slider
import player.PlayerManager

/**
 * Seeks to the slider's value when the user moves it.
 */
class SeekbarChangeListener : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Ignores the tick's own value updates, which would otherwise seek every second.
        if (fromUser) {
            PlayerManager.getInstance().seekTo(value.toInt())
        }
    }
}
