package com.norrorio.yaolian.international.data.model

import java.io.Serializable

/**
 * A course duration range in minutes.
 */
class TimeLongModel : Serializable {
    var from: Int = 0
    var to: Int = 0
}
