package com.norrorio.yaolian.international.data.model.bean

/**
 * Status codes start at -1, so they never match the ordinals.
 */
enum class DirectoryStatus(val status: Int) {
    UNSTART(-1),  // 未开始状态
    STARTING(0),//正在进行中状态
    CONTINUE(1), //继续训练
    COMPLETE(2); //结课状态
}
