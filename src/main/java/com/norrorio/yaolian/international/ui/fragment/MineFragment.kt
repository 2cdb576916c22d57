/*
 * Shows the signed-in user's profile page. On every resume it loads the stored avatar into a
 * circular image and requests the user's information using the stored user id. It then fills the
 * name, height, weight and BMI labels from the response. The same pass sets the click handlers for
 * account cancellation, the agreement pages, feedback, profile editing, sport data, body data and
 * logout. informationBean keeps the last response so that the edit handler can pass the nickname
 * and gender on, and it stays null until a request returns.
 */
package com.norrorio.yaolian.international.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.base.BaseFragment
import com.norrorio.yaolian.international.app.ext.goActivity
import com.norrorio.yaolian.international.app.ext.showMessage
import com.norrorio.yaolian.international.app.network.BaseResponse
import com.norrorio.yaolian.international.app.network.MyObserver
import com.norrorio.yaolian.international.app.network.RequestNet
import com.norrorio.yaolian.international.app.network.RxHelper
import com.norrorio.yaolian.international.app.util.CacheUtil
import com.norrorio.yaolian.international.app.util.CommonUtils
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils
import com.norrorio.yaolian.international.data.model.bean.InformationBean
import com.norrorio.yaolian.international.data.repository.local.DataRepository
import com.norrorio.yaolian.international.databinding.FragmentMineBinding
import com.norrorio.yaolian.international.ui.activity.BodyDataActivity
import com.norrorio.yaolian.international.ui.activity.mine.FeedBackActivity
import com.norrorio.yaolian.international.ui.activity.mine.PersonalActivity
import com.norrorio.yaolian.international.ui.activity.mine.PrivacyAgreementActivity
import com.norrorio.yaolian.international.ui.activity.mine.SportDataActivity
import com.norrorio.yaolian.international.ui.model.MineViewModel
import me.hgj.jetpackmvvm.ext.util.toJson

class MineFragment:BaseFragment<MineViewModel, FragmentMineBinding>() {

    /**
     * Set on every successful response, even a null one. Until then the edit handler sends a null
     * nickname and "Female".
     */
    var informationBean: InformationBean? = null
    override fun initView(savedInstanceState: Bundle?) {
        immersionBar(null, true)
    }

    override fun onResume() {
        super.onResume()
        val avatarPath = SharePreferencesUtils.getInstance()
            ?.getSP("SHARE_PREFERENCE_AVATAR_PATH").toString()
        // An empty stored path falls back to the launcher icon. Both branches crop the image to a
        // circle.
        if (avatarPath.isEmpty()){
            Glide.with(this).load(R.mipmap.ic_launcher).apply(RequestOptions.bitmapTransform(
                CircleCrop())).into(mDatabind.ivHead)
        }else{
            Glide.with(this).load(avatarPath).apply(
                RequestOptions.bitmapTransform(
                    CircleCrop()
            )
            ).into(mDatabind.ivHead)
        }
        // Called on every resume, so the profile is fetched again after returning from the edit
        // screens. Each setOnClickListener call below replaces the listener set on the previous
        // resume.
        initEvent()
    }

    private fun initEvent(){
        // A userId entry is added only when a stored id exists. Otherwise the request is sent with
        // an empty map.
        val map = HashMap<String, String>()
        SharePreferencesUtils.getInstance()
            ?.getSP("SHARE_PREFERENCE_USER_ID")?.let { map["userId"] = it }
        RequestNet.getApiUrl().requestInformation(map)!!.compose(
            RxHelper.observableIO2Main(activity))
            .subscribe(object : MyObserver<InformationBean?>(activity, false) {
                // Failures are ignored, so the labels keep whatever text they already had.
                override fun onFailure(e: Throwable?, response: BaseResponse<InformationBean?>?) {
                }

                override fun onSuccess(data: InformationBean?) {
                    Log.d("TAG","onSuccess11: ${data.toJson()}")
                    informationBean=data
                    // A null response or nickname writes null into the name label before the early
                    // return below.
                    mDatabind.tvName.text = data?.nickname
                    // Height and weight labels are written only for positive values, so zero or a
                    // response without data leaves the layout's own text in place.
                    if (data == null) return
                    if (data.height > 0.0f){
                        mDatabind.tvHeight.text = "${data.height}cm"
                    }
                    if (data.weight > 0.0f){
                        mDatabind.tvWeight.text = "${data.weight}kg"
                    }
                    // The BMI label is updated only when mathBMI returns something other than the
                    // string "0". It is called twice with the same arguments.
                    if (DataRepository.mathBMI(data.height?:0.0f, data.weight?:0.0f)!="0"){
                        mDatabind.tvBmi.text = DataRepository.mathBMI(data.height?:0.0f, data.weight?:0.0f)
                    }
                }
            })
        mDatabind.rlCancel.setOnClickListener {
            // cancelAccount runs only from the "Yes" action of the confirmation dialog. "No" just
            // closes it.
            showMessage("Are you sure you want to cancel your account?","Warning","Yes",{
                mViewModel.cancelAccount(requireContext())
            },"No")
        }
        mDatabind.rlSportsRiskNotice.setOnClickListener {
            // All three agreement rows open the same activity with "url" and "title" extras. Only
            // the page address and the title string differ.
            val intent = Intent(activity, PrivacyAgreementActivity::class.java)
            intent.putExtra("url", "https://www.fitness.example/agreement/en_SportsRiskExemptionAgreement.html")
            intent.putExtra("title", resources.getString(R.string.mine_sports_risk_notice))
            startActivity(intent)
        }
        mDatabind.rlPrivacyPolicy.setOnClickListener {
            val intent = Intent(activity, PrivacyAgreementActivity::class.java)
            intent.putExtra("url", "https://www.fitness.example/agreement/en_privacyPolicy.html")
            intent.putExtra("title", resources.getString(R.string.mine_privacy_policy))
            startActivity(intent)
        }

        mDatabind.rlAgreement.setOnClickListener {
            val intent = Intent(activity, PrivacyAgreementActivity::class.java)
            intent.putExtra("url", "https://www.fitness.example/agreement/en_userAgreement.html")
            intent.putExtra("title", resources.getString(R.string.mine_agreement))
            startActivity(intent)
        }
        mDatabind.rlFeedback.setOnClickListener {
            startActivity(Intent(activity,FeedBackActivity::class.java))
        }
        mDatabind.ivEdit.setOnClickListener {
            val intent = Intent(activity, PersonalActivity::class.java)
            intent.putExtra("nickname",informationBean?.nickname)
            // A userGender of 1 maps to "Male". Any other value, or no loaded profile, maps to
            // "Female".
            if (informationBean?.userGender==1){
                intent.putExtra("sex","Male")
            }else{
                intent.putExtra("sex","Female")
            }
            startActivity(intent)
        }
        mDatabind.rlSportData.setOnClickListener {
            startActivity(Intent(activity,SportDataActivity::class.java))
        }
        mDatabind.rlBodyData.setOnClickListener {
            goActivity(BodyDataActivity::class.java)
        }
        mDatabind.rlExit.setOnClickListener {
            // The logout request is not awaited. The app moves to login and clears the cached user
            // right away, whatever the result, and a failure is only logged.
            RequestNet.getApiUrl().requestLogout()!!.compose(
                RxHelper.observableIO2Main(activity))
                .subscribe(object : MyObserver<Any?>(activity, false) {
                    override fun onFailure(e: Throwable, response: BaseResponse<Any?>) {
                        Log.d("TAG","onFailure1: ${e.message}")
                    }

                    override fun onSuccess(data: Any?) {
                    }
                })
            CommonUtils.goLoginActivity()
            CacheUtil.setUser(null)
        }
    }
}
