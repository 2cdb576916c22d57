package com.norrorio.yaolian.international.viewmodel.state

import androidx.databinding.ObservableField
import com.norrorio.yaolian.international.data.model.CourseModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField
import me.hgj.jetpackmvvm.callback.databind.StringObservableField

/**
 * Fields the course detail layout binds: the loaded course, whether the info panel shows, and
 * the text of the train button.
 */
class CourseDetailViewModel : BaseViewModel() {

    val course = ObservableField<CourseModel>()

    val isShowInfo = BooleanObservableField(true)

    val trainBtnText = StringObservableField()
}
