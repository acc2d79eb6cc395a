/*
 * Splits a result string on a decoded delimiter and adds one inflated chip per piece to the edit
 * dialog's chip group, animating the change. Each chip gets a click listener built from this
 * callback, the dialog and that chip. A dialog without a window, a null result or a bad delimiter
 * ends in a printed stack trace and no chips. onError ignores failures.
 */
package com.ralverel.yysp

import android.app.Activity
import android.view.ViewGroup
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.ralverel.yysp.databinding.DialogEditBinding
import com.ralverel.yysr.R
import java.util.Objects
import java.util.regex.Pattern
import json.JsonException
import kotlin.experimental.xor
import listener.ChipClickListener
import request.Callback

class ChipsCallback(private val dialog : BottomSheetDialog, val activity : MainActivity, private val binding : DialogEditBinding) : Callback() {
    
    override fun onResult(result:Any?) {
        // A null result passes this cast, and Pattern.split then throws NullPointerException,
        // which the catch below handles; a result that is neither null nor a String throws
        // ClassCastException, which is not caught here.
        val chips = result as String?
        try {
            val window = dialog.window
            // Throws NullPointerException when the dialog has no window, so nothing below runs.
            Objects.requireNonNull(window)
            // Starting the transition before any addView makes all chips added in this call
            // animate in together.
            TransitionManager.beginDelayedTransition(
            window!!.decorView as ViewGroup, AutoTransition())
            for (chipText in Pattern.compile(decodeDelimiter()).split(chips)) {
                // Inflating with attachToRoot false takes the group's layout params but leaves
                // attaching to the addView call below, so each chip is added exactly once.
                val chip = (activity.context as Activity)
                    .layoutInflater
                    .inflate(
                        R.layout.item_chip,
                        binding.group,
                        false
                    ) as Chip
                chip.text = chipText
                chip.setOnClickListener(ChipClickListener(this,dialog, chip))
                binding.group.addView(chip)
            }
        } catch (e : JsonException) {
            e.printStackTrace()
        } catch (e : NullPointerException) {
            e.printStackTrace()
        }
    }
    
    override fun onError(e: Exception?) {
    
    }
    
    companion object {
        // Decodes the hex-encoded, XOR-masked chip delimiter.
        fun decodeDelimiter() : String {
            try {
                val hex = "34"
                // Each pair of hex characters becomes one byte, its first digit's index shifted
                // left four and OR'd with the second's: for example "7f" gives (7 shl 4) or 15 =
                // 127.
                val len = hex.length / 2
                val chars = hex.toCharArray()
                val bytes = ByteArray(len)
                for (i in 0 until len) {
                    val high = "0123456789abcdef".indexOf(chars[(i * 2)]) shl 4
                    val index = "0123456789abcdef".indexOf(chars[(i * 2) + 1]) or high
                    bytes[i] = index.toByte()
                }
                var current : Byte
                // Only the first byte is unmasked here, by XOR with one fixed character code; any
                // later bytes would be left as read.
                current = bytes[0] xor '>'.code.toByte()
                bytes[0] = current
                return String(bytes, charset("UTF-8"))
            } catch (e : Exception) {
                e.printStackTrace()
                // Callers then compile an empty pattern.
                return ""
            }
        }
    }
}
