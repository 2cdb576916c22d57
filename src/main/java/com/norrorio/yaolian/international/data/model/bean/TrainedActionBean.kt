/*
 * Records one performed action; createTime defaults to the construction time in milliseconds, and
 * type starts at zero.
 */
package com.norrorio.yaolian.international.data.model.bean

import java.io.Serializable

class TrainedActionBean(val url:String, val name:String, val duration:Int, val count:Int, var times:Int, var weight:Int, var kcal:Int, val createTime:Long = System.currentTimeMillis()):Serializable {
   var type = 0
}
