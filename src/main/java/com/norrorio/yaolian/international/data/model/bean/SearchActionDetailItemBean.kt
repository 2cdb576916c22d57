/*
 * Pairs a title with a list of content strings, without implementing Serializable.
 */
package com.norrorio.yaolian.international.data.model.bean

data class SearchActionDetailItemBean(val title: String,val content: List<String>)
