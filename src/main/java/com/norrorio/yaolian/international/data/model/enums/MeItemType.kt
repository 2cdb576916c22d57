/*
 * Gives each item kind an integer type value, ranging from 1 to 4.
 */
package com.norrorio.yaolian.international.data.model.enums

enum class MeItemType(val type: Int) {
    TopItem(1),
    RoundItem(2),
    BackGroundItem(3),
    ListItem(4),
    ListRightItem(4)
}
