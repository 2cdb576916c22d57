/*
 * Maps each collect kind to its integer type: Ariticle 0, Url 1.
 */
package com.norrorio.yaolian.international.data.model.enums

/**
 * 描述　: 收藏类型
 */
enum class CollectType(val type: Int) {
    Ariticle(0),
    Url(1)
}
