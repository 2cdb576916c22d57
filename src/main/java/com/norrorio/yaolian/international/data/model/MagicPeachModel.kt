package com.norrorio.yaolian.international.data.model

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException

/**
 * A JSON frame of the power station: code says what it answers, status 0 is success.
 */
class MagicPeachModel {
    var code: Int = 0
    var sn: String = ""
    var status: Int = 0
    var power: Int = 0
    var count: Int = 0
    var bone: Int = 0
    var fat: Int = 0
    var weight: Int = 0
    var voicetype: Int = 0
    var voice: Int = 0

    companion object {
        /** The frame [text] holds, or null when it is not one JSON object (split, empty or garbled). */
        @JvmStatic
        fun parse(text: String): MagicPeachModel? = try {
            GsonBuilder().create().fromJson(text, MagicPeachModel::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }
}
