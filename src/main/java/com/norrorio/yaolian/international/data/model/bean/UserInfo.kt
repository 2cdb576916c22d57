/*
 * Wraps a user account string, and two instances are equal when their account strings match.
 */
package com.norrorio.yaolian.international.data.model.bean

data class UserInfo(val account:String)
