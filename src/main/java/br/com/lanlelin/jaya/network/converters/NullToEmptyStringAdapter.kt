package br.com.lanlelin.jaya.network.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

/**
 * Reads a JSON null where a string is expected as "".
 */
class NullToEmptyStringAdapter private constructor() {

    @FromJson
    fun fromJson(reader: JsonReader): String = if (reader.peek() == JsonReader.Token.NULL) {
        reader.nextNull<String>()
        ""
    } else {
        reader.nextString()
    }

    companion object {
        @JvmField
        val INSTANCE = NullToEmptyStringAdapter()
    }
}
