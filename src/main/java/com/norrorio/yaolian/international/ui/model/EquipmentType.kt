/*
 * Serializable equipment category that groups its EquipmentModel entries under a name and type
 * code.
 */
package com.norrorio.yaolian.international.ui.model

import java.io.Serializable

data class EquipmentType(
    val equipmentModels: List<EquipmentModel>,
    val equipmentName: String,
    val equipmentType: Int,
) : Serializable
