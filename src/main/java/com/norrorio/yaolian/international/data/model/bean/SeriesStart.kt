/*
 * A mutable holder for a plan number, course and series ids, and a completion time.
 */
package com.norrorio.yaolian.international.data.model.bean

class SeriesStart {
   var planNo: Int = 0
   var courseId: String = ""
   var seriesId: String = ""
   var completeTime: String = ""
}
