/*
 * A closed set of transformation choices that loadImage matches exhaustively, without an else
 * branch.
 */
package com.norrorio.yaolian.international.app.ext

sealed class ScaleType {
    object CircleCrop : ScaleType()
    object RoundedCorners : ScaleType()
    object RoundedCornersCrop : ScaleType()
    object CenterCrop : ScaleType()
}
