/*
 * Declares the Retrofit endpoints the app calls, each a POST except one OPTIONS request, with a
 * serialized request body and a reply decoded into a BaseResponse wrapping a model, delivered as
 * an RxJava Observable. Relative paths are resolved against SERVER_URL, which NetworkApi reads
 * when it builds the service. The scan endpoint carries a full URL and so bypasses that base.
 * Several paths are declared by more than one method, each decoding into a different model, so
 * callers choose the method by the result type they need.
 */
package com.norrorio.yaolian.international.app.network

import com.norrorio.yaolian.international.data.model.CourseCategoryModel
import com.norrorio.yaolian.international.data.model.CourseModel
import com.norrorio.yaolian.international.data.model.ExerciseModel
import com.norrorio.yaolian.international.data.model.FacebookAndGoogleModel
import com.norrorio.yaolian.international.data.model.HomeBannerModel
import com.norrorio.yaolian.international.data.model.ParamPageNoSizeModel
import com.norrorio.yaolian.international.data.model.UpdatePersonalInfoModel
import com.norrorio.yaolian.international.data.model.UserModel
import com.norrorio.yaolian.international.data.model.bean.ActionCourseDetails
import com.norrorio.yaolian.international.data.model.bean.ActionLibBean
import com.norrorio.yaolian.international.data.model.bean.CourseRecommendBean
import com.norrorio.yaolian.international.data.model.bean.EquipmentBannerBean
import com.norrorio.yaolian.international.data.model.bean.HeightRecordResponse
import com.norrorio.yaolian.international.data.model.bean.InformationBean
import com.norrorio.yaolian.international.data.model.bean.SeriesClassBean
import com.norrorio.yaolian.international.data.model.bean.SeriesDetailsBean
import com.norrorio.yaolian.international.data.model.bean.SeriesListBean
import com.norrorio.yaolian.international.data.model.bean.SeriesRecord
import com.norrorio.yaolian.international.data.model.bean.SeriesRequest
import com.norrorio.yaolian.international.data.model.bean.SeriesStart
import com.norrorio.yaolian.international.data.model.bean.ShareSportDetailBean
import com.norrorio.yaolian.international.data.model.bean.SportDataBean
import com.norrorio.yaolian.international.data.model.bean.SportDataDetailsBean
import com.norrorio.yaolian.international.data.model.bean.SportDataDetailsRecordsBean
import com.norrorio.yaolian.international.data.model.bean.SportDataDetailsWeekBean
import com.norrorio.yaolian.international.data.model.bean.TodaySportBean
import com.norrorio.yaolian.international.data.model.bean.wData
import com.norrorio.yaolian.international.ui.model.DeviceDataModel
import com.norrorio.yaolian.international.ui.model.EquipmentType

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiService {

    companion object {
        /**
         * Retrofit only accepts a base URL ending in "/". A relative path such as
         * "course/action/list" is appended after the trailing "app/". As a var it can be
         * reassigned, but NetworkApi.apiService reads it only on its first access, so later
         * changes do not reach the service already built.
         */
        var SERVER_URL: String = "https://api.fitapp.example/app/"

    }
    @FormUrlEncoded
    @POST("user/login")
    fun requestCheckToken(
        @Field("name") name: String
    ): Observable<BaseResponse<Any>>


    /**
     * 登录
     */
    @POST("app/login/phone")
    fun requestLoginByPhoneNumber(@Body userModel: UserModel): Observable<BaseResponse<UserModel>>

    /**
     * 发送短信验证码
     */
    @POST("app/login/verifyCode")
    fun requestVerifyCode(@Body userModel: UserModel): Observable<BaseResponse<Any>>

    /**
     * v2 发送短信验证码
     */
    @POST("app/login/v2/verifyCode")
    fun requestVerifyCode(
        @Header("signature") hmac: String,
        @Body map: Map<String, String>
    ): Observable<BaseResponse<Any>>

    /**
     * 查看课程详情
     */
    @POST("course/course/courseDetails")
    fun requestCourseDetail(@Body map: Map<String, String>): Observable<BaseResponse<CourseModel>>


    /**
     * 获取拉力器配置
     */
    @POST("course/course/getPullerConfig")
    fun getPullerConfig(@Body map: Map<String, String>): Observable<BaseResponse<ArrayList<wData>>>

    /**
     * 查看动作详情
     */
    @POST("course/action/details")
    fun requestExerciseDetail(@Body param: ExerciseModel): Observable<BaseResponse<ExerciseModel>>

    /**
     * 课程分组
     */
    @POST("course/course/categories")
    fun requestCourseCategories(): Observable<BaseResponse<List<CourseCategoryModel>>>

    /**
     * 首页轮播
     */
    @POST("admin/course/getHomeBanner?type=obj ")
    fun requestGetHomeBanner(@Body map: Map<String, String>): Observable<BaseResponse<HomeBannerModel>>

    /**
     * 动作库列表
     */
    @POST("course/action/list")
    fun requestActionList(@Body bean: ActionLibBean): Observable<BaseResponse<ActionLibBean>>

    /**
     * 第三方登录 facebook
     */
    @POST("app/login/facebook")
    fun requestLoginByfacebook(@Body userModel: FacebookAndGoogleModel): Observable<BaseResponse<UserModel>>

    /**
     * 第三方登录 google
     */
    @POST(" app/login/google")
    fun requestLoginBygoogle(@Body userModel: FacebookAndGoogleModel): Observable<BaseResponse<UserModel>>

    /**
     * 设备获取
     */
    @POST("sport/equipment/equipmentTypes")
    fun equipmentTypes(): Observable<BaseResponse<List<EquipmentType>>>

    /**
     * 设备数据上传
     */
    @POST("sport/equipment/record")
    fun requestDeviceDataUpload(@Body param: DeviceDataModel): Observable<BaseResponse<Any>>

    /**
     * 获取轮播设定
     */
    @POST("admin/course/getHomeBanner")
    fun requestHomeBanner(): Observable<BaseResponse<SeriesClassBean>>

    /**
     * 上传个人信息
     */

    @POST("app/account/updateInformation")
    fun requestUpdateInformation(@Body userModel: UserModel): Observable<BaseResponse<UserModel>>

    /**
     * 获取媒体存储token
     */
    @POST("user/account/getUploadToken")
    fun requestMediaToken(): Observable<BaseResponse<UserModel>>


    /**
     * 查看课程详情
     */
    @POST("course/course/courseDetails")
    fun getCourseDetails(@Body  map: Map<String,String>): Observable<BaseResponse<ActionCourseDetails>>


    /**
     * 统计
     */
    @POST("sport/statistics/index")
    fun requestStatistics(@Body  map: Map<String,String>): Observable<BaseResponse<SportDataBean>>

    /**
     * 今日运动
     */
    @POST("sport/statistics/todaySport")
    fun requestTodaySport(@Body  map: Map<String,Int>): Observable<BaseResponse<TodaySportBean>>

    /**
     *  用户运动数据统计详情
     */
    @POST("sport/statistics/details")
    fun requestSportDataDetailWeek(@Body  map: SportDataDetailsBean): Observable<BaseResponse<List<SportDataDetailsWeekBean.WeekBean>>>

    /**
     *  用户单日运动数据记录List
     */
    @POST("sport/statistics/records")
    fun requestSportDataListForUser(@Body  map: SportDataDetailsBean): Observable<BaseResponse<SportDataDetailsRecordsBean>>

    /**
     *  用户单日运动数据统计详情
     */
    @POST("sport/statistics/details")
    fun requestSportDataDetailForUserData(@Body  map: SportDataDetailsBean): Observable<BaseResponse<SportDataDetailsBean>>


    /**
     *  获取分享内容 社区分享
     */
    @POST("sport/statistics/shareText")
    fun shareText(): Observable<BaseResponse<String>>

    /**
     * 获取分享图片 社区分享
     */
    @POST("sport/statistics/shareImage")
    fun shareImage(): Observable<BaseResponse<String>>


    /**
     * 获取分享数据 社区分享
     */
    @POST("sport/statistics/shareSport")
    fun shareSport(@Body  map: SportDataDetailsBean): Observable<BaseResponse<ShareSportDetailBean>>





    /**
     * 名师课列表
     */
    @POST("course/course/list")
    fun requestCourseList(@Body param: ParamPageNoSizeModel): Observable<BaseResponse<CourseRecommendBean>>

    /**
     * 名师课搜索
     */
    @POST("course/course/search")
    fun requestSearchCourse(@Body param: ParamPageNoSizeModel): Observable<BaseResponse<CourseRecommendBean>>

    /**
     * 名师课推荐课程列表
     */
    @POST("course/course/recommend")
    fun requestCourseRecommendList(@Body  map: Map<String,Int>): Observable<BaseResponse<CourseRecommendBean>>



    /**
     * 获取用户信息
     */
    @POST("user/account/information")
    fun requestInformation(@Body  map: Map<String,String>): Observable<BaseResponse<InformationBean>>

    /**
     * 帮助与反馈
     */
    @POST("user/account/feedback")
    fun requestFeedback(@Body  map: Map<String,String>): Observable<BaseResponse<Any>>

    /**
     * 登出
     */
    @POST("app/account/logout")
    fun requestLogout(): Observable<BaseResponse<Any>>


    /**
     * 删除账号
     */
    @POST("user/account/delete")
    fun deleteAccount(): Observable<BaseResponse<Any>>

    /**
     * 以 OPTIONS 方法请求根路径
     */
    @HTTP(method = "OPTIONS", path = "/", hasBody = true)
    fun sessionLogin(@Body  map: Map<String,String>): Observable<BaseResponse<String>>

    /**
     * Sends a SeriesStart body. The reply's data is typed as Any, so no specific model is decoded
     * from it.
     */
    @POST("course/course/startSeriesRecord")
    fun startSeriesRecord(@Body  data: SeriesStart ): Observable<BaseResponse<Any>>

    /**
     * One SeriesRecord type serves as both request and response. simpleRecord below does the same
     * against course/course/record.
     */
    @POST("course/course/seriesRecord")
    fun uploadSeriesRecord(@Body  data: SeriesRecord ): Observable<BaseResponse<SeriesRecord>>


    /**
     * experimentList below posts the same SeriesRequest type but decodes a CourseRecommendBean
     * instead of a SeriesListBean.
     */
    @POST("course/course/getSeriesList")
    fun getSeriesList(@Body data: SeriesRequest): Observable<BaseResponse<SeriesListBean>>

    @POST("course/course/getSeriesDetails")
    fun getSeriesDetails(@Body  map: Map<String, @JvmSuppressWildcards Any> ): Observable<BaseResponse<SeriesDetailsBean>>

    @POST("course/course/record")
    fun simpleRecord(@Body  data: SeriesRecord ): Observable<BaseResponse<SeriesRecord>>
    @POST("course/course/experimentList")
    fun experimentList(@Body  data: SeriesRequest ): Observable<BaseResponse<CourseRecommendBean>>


    /**
     * Posts to the same path as requestUpdateInformation but with an UpdatePersonalInfoModel body,
     * so Gson writes only the fields that model declares. The reply is still decoded as UserModel.
     */
    @POST("app/account/updateInformation")
    fun simpleUpdateInformation(@Body userModel: UpdatePersonalInfoModel): Observable<BaseResponse<UserModel>>

    /**
     * 扫码
     */
    @POST("https://scan.fitapp.example/api/code/scan")
    fun scanCode(@Body map: Map<String, String>): Observable<BaseResponse<Any>>


    @POST("admin/course/getEquipmentBanner")
    fun getEquipmentBanner(): Observable<BaseResponse<EquipmentBannerBean>>


    /**
     * Float values are written by Gson as JSON decimals, so a weight of 70f goes out as 70.0.
     * heightWeightRecords below sends Int values, which are written without a fraction.
     */
    @POST("user/account/saveHeightWeight")
    fun saveHeightWeight(@Body  map: Map<String?, Float?>) : Observable<BaseResponse<Any>>

    @POST("user/account/heightWeightRecords")
    fun heightWeightRecords(@Body  map: Map<String?, Int?>) : Observable<BaseResponse<HeightRecordResponse>>
}
