package com.norrorio.yaolian.international.data.model

import java.io.Serializable

/**
 * Request (actionId) and answer of the action details call.
 */
class ExerciseModel : Serializable {
    var actionId: String? = null
    var actionName: String? = null
    var videoUrl: String? = null
    var content: String? = null
}
