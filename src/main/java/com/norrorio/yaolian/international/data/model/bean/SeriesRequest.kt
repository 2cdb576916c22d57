/*
 * Holds a category id and page number for a paged query, with ten items per page by default.
 */
package com.norrorio.yaolian.international.data.model.bean

data class SeriesRequest(
    val categoryId: Long,
    val pageNo: Int,
    val pageSize: Int = 10
)
