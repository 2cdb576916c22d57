package com.norrorio.yaolian.international.data.model

import java.io.Serializable

/**
 * A picked media file: localUrl on the phone, serverUrl once uploaded.
 */
class MediaModel(var localUrl: String? = null, var serverUrl: String = "") : Serializable
