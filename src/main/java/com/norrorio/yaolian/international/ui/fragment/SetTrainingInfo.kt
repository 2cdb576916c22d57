/*
 * Holds one selectable text option: the text is fixed, while the selection flag can change.
 */
package com.norrorio.yaolian.international.ui.fragment

data class SetTrainingInfo(var isSelect: Boolean,val text:String)
