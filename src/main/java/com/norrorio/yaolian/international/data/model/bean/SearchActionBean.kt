/*
 * Pairs a cover URL with a title in one immutable, Serializable value.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

data class SearchActionBean(
    val coverUrl: String,
    val title: String
): Serializable
