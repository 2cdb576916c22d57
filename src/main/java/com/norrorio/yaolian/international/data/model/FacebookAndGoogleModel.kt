/*
 * A serializable holder for a nullable access token and union id.
 */
package com.norrorio.yaolian.international.data.model

import java.io.Serializable

class FacebookAndGoogleModel : Serializable {
    var access_token: String? = null
    var unionId: String? = null
}
