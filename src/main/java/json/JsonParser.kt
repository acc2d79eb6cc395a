/*
 * Parses JSON text into the given type with Gson, rethrowing Gson's parse failures as
 * JsonException.
 */
package json

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class JsonParser {
    fun fromJson(json: String?, type: Type): Any? {
        try {
            return Gson().fromJson<Any>(json, type)
        } catch (e: JsonParseException) {
            throw JsonException(e)
        }
    }
}
