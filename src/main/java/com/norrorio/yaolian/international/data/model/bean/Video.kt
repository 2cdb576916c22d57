/*
 * Describes one course video: its action, timing, frame range and media URLs, all fixed when it is
 * built and serializable.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

data class Video(val actionCount: Int, val actionId: String, val actionNo: String, val actionSecond: Int, val countdownSecond: Int, val courseId: String, val courseVideoId: String, val description: String, val frameEnd: Int, val frameSecond: Int, val frameStart: Int, val playType: Int, val relaxTime: Int, val titleAudioUrl: String, val videoCover: String, val videoLength: Int, val videoSort: Int, val videoTitle: String, val videoUrl: String):Serializable{
    /**
     * The only mutable field; it starts at zero, is left out of data-class equality, and copy
     * resets it to zero.
     */
    var hasPlayTime: Int = 0
}
