/*
 * Exposes one shared LocalDataManager through instance, created on first access; the class
 * declares no other members.
 */
package com.norrorio.yaolian.international.data.repository.local

class LocalDataManager {

    companion object {


        /**
         *
         * 单例对象 kotlin写法 ：lazy
         */
        val instance: LocalDataManager by lazy { LocalDataManager() }
    }
}
