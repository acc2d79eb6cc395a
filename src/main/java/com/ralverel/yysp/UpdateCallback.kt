/*
 * Parses update data from a JSON string into a map and shares that map with the navigation drawer
 * listener. Unless the version check below ends early, it builds a Material alert dialog whose
 * title, message and three button labels are taken from map values. The dialog's show listener
 * receives the dialog, this callback and the map. Parse failures and a null map are printed and
 * dropped, and onError does nothing.
 */
package com.ralverel.yysp

import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.HashMap
import json.JsonException
import json.JsonParser
import kotlin.experimental.xor
import listener.NavigationItemListener
import listener.UpdateDialogShowListener
import request.Callback

class UpdateCallback(val activity : MainActivity) : Callback() {
    override fun onResult(result:Any?) {
        val updateInfo = result as String?

        try {
            // The cast to HashMap is unchecked; a JSON parse failure throws JsonException, caught
            // below.
            val map = JsonParser().fromJson(updateInfo, UpdateInfoType().type) as HashMap<String, Any?>?
            activity.binding.drawerRoot.setNavigationItemSelectedListener(
                NavigationItemListener(
                    this,
                    map
                ))
            
            
            // The update prompt is skipped only when the latest version matches both the bundled and the installed version.
            if (java.lang.String.valueOf(map!!["\u6700\u65b0\u7248\u672c"]).equals("1.8.6") && java.lang.String.valueOf(map["\u6700\u65b0\u7248\u672c"]).equals(MainActivity.getVersionName(activity,activity.context))) {
                return
            }
            
            
            // String.valueOf turns a missing key into the text "null", which then shows as that
            // label.
            val alertDialog : AlertDialog = MaterialAlertDialogBuilder(activity.context)
                .setTitle(java.lang.String.valueOf(map["\u66f4\u65b0\u6807\u9898"]))
                .setMessage(java.lang.String.valueOf(map["\u66f4\u65b0\u5185\u5bb9"]))
                .setPositiveButton(java.lang.String.valueOf(map["\u66f4\u65b0\u6309\u94ae\u4e00"]),null)
                .setNegativeButton(java.lang.String.valueOf(map["\u66f4\u65b0\u6309\u94ae\u4e8c"]),null)
                .setNeutralButton(java.lang.String.valueOf(map["\u66f4\u65b0\u6309\u94ae\u4e09"]),null)
                .create()
            alertDialog.setOnShowListener(UpdateDialogShowListener(alertDialog, this, map))
            alertDialog.show()
            // Runs after show; the dialog can be dismissed by back or outside touch unless the
            // forced-update value equals the fixed text compared here.
            alertDialog.setCancelable(!java.lang.String.valueOf(map["\u5f3a\u5236\u66f4\u65b0"]).equals("\u5f00\u542f"))
        } catch (e : JsonException) {
            e.printStackTrace()
        } catch (e : NullPointerException) {
            e.printStackTrace()
        }   
    }

    override fun onError(e: Exception?) {
    
    }

    companion object {
        // Decodes a hex string masked with a rolling XOR.
        fun decodeString(hex : String) : String {
            try {
                val len = hex.length / 2
                val chars = hex.toCharArray()
                val bytes = ByteArray(len)
                for (i in 0 until len) {
                    val high = "0123456789abcdef".indexOf(chars[(i * 2)]) shl 4
                    val index = "0123456789abcdef".indexOf(chars[(i * 2) + 1]) or high
                    bytes[i] = index.toByte()
                }
                var current : Byte
                
                // Same hex and rolling-XOR scheme as MediaCallback.decodeString, but with the two
                // constants swapped, so a string encoded for one decoder does not decode correctly
                // with the other.
                current = bytes[0] xor '\u0016'.code.toByte()
                
                bytes[0] = current
                
                for (i in  1 until len) {
                    current = bytes[i] xor current xor 'W'.code.toByte()
                    
                    bytes[i] = current
                }
                return String(bytes, charset("UTF-8"))
            } catch (e : Exception) {
                e.printStackTrace()
                return ""
            }
        }
    }
}
