package com.norrorio.yaolian.international.data.model

import java.io.Serializable

/**
 * One action segment of a course video; after training, frameSecond holds the seconds played.
 */
class VideosModel : Serializable {
    var videoTitle: String = ""
    var videoUrl: String = ""
    var videoCover: String = ""
    var videoLength: Int = 0
    var frameStart: Int = 0
    var frameEnd: Int = 0
    var frameSecond: Int = 0
    var actionSecond: Int = 0
    var count: Int = 0
    var set: Int = 0
}
