/*
 * Holds a list of banner records, each carrying a sort value and a nested TowardDetails.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

data class EquipmentBannerBean(
    val records: List<Record>
):Serializable {



    data class Record(
        val bannerId: String,
        val bannerSort: Int,
        val bannerUrl: String,
        val towardDetails: TowardDetails

    ):Serializable
    /**
     * This is Serializable too, because Record holds it and serializing the outer bean reaches it.
     */
    data class TowardDetails(
        val content: String,
        val towardType: Int
    ):Serializable
}
