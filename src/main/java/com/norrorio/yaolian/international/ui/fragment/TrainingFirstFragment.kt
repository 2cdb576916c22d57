/*
 * Loads a list of wData items for the current user and shows them in the fragment's RecyclerView.
 * initData calls getSeriesDetail, which reads the stored gender and birthday and turns the
 * birthday into an age in whole years. It sends both values to getPullerConfig, and on success
 * binds them through a new TrainingFirstAdapter.
 */
package com.norrorio.yaolian.international.ui.fragment

import android.os.Bundle

import com.norrorio.yaolian.international.app.base.BaseFragment
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils
import com.norrorio.yaolian.international.app.util.TimeUtils
import com.norrorio.yaolian.international.data.model.bean.wData
import com.norrorio.yaolian.international.databinding.FragmentTrainingFirstBinding
import com.norrorio.yaolian.international.ui.adapter.TrainingFirstAdapter

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TrainingFirstFragment: BaseFragment<BaseViewModel, FragmentTrainingFirstBinding>() {
    override fun initView(savedInstanceState: Bundle?) {

    }

   override fun initData() {
        super.initData()
        getSeriesDetail()
    }
    fun getSeriesDetail() {
        // getSPInt returns an Int, which is sent as text. If getInstance gives null, Kotlin's
        // toString on null yields the text "null", and that is what gets sent.
        val gender =
            SharePreferencesUtils.getInstance()?.getSPInt("SHARE_PREFERENCE_USER_GENDER")
                .toString()
        val age = getAge()
        // Both values go out as strings in a map. The `!!` throws at once if getPullerConfig
        // returns null.
        RequestNet.getApiUrl().getPullerConfig(mapOf(
            "gender" to gender,
            "age" to age,
        ))!!.compose(RxHelper.observableIO2Main(activity))
            .subscribe(object : MyObserver<ArrayList<wData>>(activity, true) {
                // Each success builds a new adapter, which replaces any adapter set before. A null
                // payload becomes an empty list, so the list shows nothing rather than keeping old
                // rows.
                override fun onSuccess(data: ArrayList<wData>?) {
                    val adapter = TrainingFirstAdapter()
                    adapter.setNewInstance(data ?: ArrayList())
                    mDatabind.recyclerView.adapter = adapter
                }

                // Failures are not handled here, so the RecyclerView keeps whatever adapter it
                // had, if any.
                override fun onFailure(e: Throwable?, response: BaseResponse<ArrayList<wData>?>?) {

                }

            })

    }

    /**
     * Age is the current year minus the first four characters of the stored birthday, read as a
     * year, so month and day are ignored. For example, a stored year of 1990 with
     * TimeUtils.getYear() at 2000 gives "10". An empty stored value gives "0". The text must start
     * with four digits, or substring or toInt throws.
     */
    private fun getAge(): String {
        val birthday = SharePreferencesUtils.getInstance()
            ?.getSP("SHARE_PREFERENCE_BIRTHDAY").toString().ifEmpty { null }


        // The return inside let leaves the function, so the run branch is reached only when
        // birthday is null.
        birthday?.let {
            val year = it.substring(0, 4).toInt()
            return TimeUtils.getYear().minus(year).toString()
        } ?: run {
            return "0"
        }

    }

}

private fun getSetTrainingInfo(): ArrayList<SetTrainingInfo> {
    val bootcampArray = arrayOf( "Shoulder and Neck",
        "Neck",
        "Chest",
        "Back",
        "Arm",
        "Upper limb",
         "Waist",
        "Abdomen",
        "Pygal",)

    val arrayList = ArrayList<SetTrainingInfo>()
    for (bootcamp in bootcampArray) {
        arrayList.add(SetTrainingInfo(false, bootcamp))
    }
    return arrayList
}
