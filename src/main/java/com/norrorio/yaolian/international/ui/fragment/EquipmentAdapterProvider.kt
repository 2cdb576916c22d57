/*
 * Lambda that returns a new EquipmentAdapter on every invocation.
 */
package com.norrorio.yaolian.international.ui.fragment

import com.norrorio.yaolian.international.ui.adapter.EquipmentAdapter

internal val EquipmentAdapterProvider = { EquipmentAdapter() }
