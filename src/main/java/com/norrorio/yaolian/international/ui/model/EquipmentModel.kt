/*
 * Serializable description of one equipment model, with its Bluetooth name and type code.
 */
package com.norrorio.yaolian.international.ui.model

import java.io.Serializable

data class EquipmentModel(
    val bluetoothName: String,
    val equipmentType: Int,
    val modelName: String,
) : Serializable
