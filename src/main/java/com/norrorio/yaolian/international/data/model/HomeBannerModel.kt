/*
 * Serializable banner list: records stays null until filled, and each Record holds one bannerUrl.
 */
package com.norrorio.yaolian.international.data.model

import java.io.Serializable

/**
 * The home page banners.
 */
class HomeBannerModel : Serializable {
    var records: List<Record>? = null

    class Record : Serializable {
        var bannerUrl: String? = null
    }
}
