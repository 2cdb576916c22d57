package com.norrorio.yaolian.international.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The result screens read everything from their intent, so this holds nothing.
 */
class TrainedViewModel : BaseViewModel()
