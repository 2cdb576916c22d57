/*
 * Holds app-wide constants (a signing key, a public key string, an EID, equipment IDs and hardware
 * type codes) and two lookup functions. getDeviceIdByDeviceType turns a hardware type code into an
 * equipment ID, and getDeviceNameById turns an equipment ID into a display name from string
 * resources, so a type code can be chained through both. Neither function throws when nothing
 * matches; each returns a fallback value instead.
 */
package com.norrorio.yaolian.international.app.util

import com.norrorio.yaolian.international.R
import com.norrorio.yaolian.international.app.App

object Constant {

    //HmacSHA256签名密钥
    const val HMACSHA256KEY = "YOUR_HMAC_SHA256_KEY"

    /**
     * Each ID_ constant below begins with these same six digits, followed by a three-digit suffix.
     */
    const val EID = "100009"

    //SM2公钥
    const val SM2KEY = "04ec7cf7fdc1b53ecb19f690042566abfda32b09b2dc94422b0f800342f734bfd03b49ac0671d1b388d565ec78a46987df5f75d182a351365a21156d2dcb503257"

    //力量站
    const val ID_LILIANGZHAN = 100009101

    //动感单车
    const val ID_DONGGANDANCHE = 100009102

    //腹肌轮
    const val ID_FUJIANLUN = 100009103

    //划船器
    const val ID_HUACHUANQI = 100009104

    //筋膜枪
    const val ID_JINMOQIANG = 100009105

    //踏步机
    const val ID_TABUJI = 100009106

    //震动机
    const val ID_ZHENGDONGJI = 100009107

    //登山机
    const val ID_DENGSHANJI = 100009108

    //跑步机
    const val ID_PAOBUJI = 100009109

    //健身车
    const val ID_JIANSHENCHE = 100009110

    //椭圆机
    const val ID_TUOYUANJI = 100009111

    //拉力器
    const val ID_LALIQI = 100009112

    //力量训练
    const val ID_LILIANGXUNLIAN = 100009113

    /**
     * This is a String rather than a number, so its leading zeros are kept.
     */
    val TRAIN_FUNID = "00000000"

    val DEVICE_TYPE_KEY = "DEVICE_TYPE_KEY"

    //硬件类型 腹肌轮
    val DEVICE_TYPE_BELLY_WHEEL = 3
    //硬件类型 筋膜枪
    val DEVICE_TYPE_FASCIA_GUN = 4
    //硬件类型 震动机
    val DEVICE_TYPE_VIBRATOR = 5
    //硬件类型 踏步机
    val DEVICE_TYPE_STEPPER = 6
    //硬件类型 健身车
    val DEVICE_TYPE_EXERCISE_BIKE = 10
    //硬件类型 椭圆机
    val DEVICE_TYPE_ELLIPTICAL_MACHINE = 11
    //硬件类型 登山机
    val DEVICE_TYPE_MOUNTAIN_CLIMBER = 12
    //硬件类型 划船机
    val DEVICE_TYPE_ROWING_MACHINE = 13
    //硬件类型 跑步机
    val DEVICE_TYPE_TREADMILL = 14

    //硬件类型 动感单车
    val DEVICE_TYPE_SPINNING_BIKE = 9
    //硬件类型 魔法桃子
    val DEVICE_TYPE_MAGIC_PEACH = 20

    /**
     * deviceId转device名称
     */
    fun getDeviceNameById(deviceId: Int): String {
        // The name is fetched through App.getString on every call rather than stored in this
        // object.
        val deviceName: String
        // Only eleven IDs have a branch. ID_LALIQI (100009112), ID_LILIANGXUNLIAN (100009113) and
        // any unknown value reach else and give an empty string, so a caller sees "" for an
        // unnamed ID.
        when (deviceId) {
            ID_LILIANGZHAN -> deviceName = App.getString(R.string.sport_data_power_station)
            ID_DONGGANDANCHE -> deviceName = App.getString(R.string.sport_data_spinning_bike)
            ID_FUJIANLUN -> deviceName = App.getString(R.string.sport_data_ab_coaster)
            ID_HUACHUANQI -> deviceName = App.getString(R.string.sport_data_rowing_machines)
            ID_JINMOQIANG -> deviceName = App.getString(R.string.sport_data_massage_gun)
            ID_TABUJI -> deviceName = App.getString(R.string.sport_data_massage_walk)
            ID_ZHENGDONGJI -> deviceName = App.getString(R.string.sport_data_vibration_machine)
            ID_DENGSHANJI -> deviceName = App.getString(R.string.sport_data_mountaineering)
            ID_PAOBUJI -> deviceName = App.getString(R.string.sport_data_running)
            ID_JIANSHENCHE -> deviceName = App.getString(R.string.sport_data_exercise_bike)
            ID_TUOYUANJI -> deviceName = App.getString(R.string.sport_data_elliptical_machine)
            else -> deviceName = ""
        }
        return deviceName
    }
    /**
     * deviceType转deviceId
     */
    fun getDeviceIdByDeviceType(deviceType: Int): Int {
        // The when has no else, so any type without a branch, such as 1, 2, 7 or 8, leaves did at
        // -1 and -1 is returned.
        var did: Int = -1
        when(deviceType){
            DEVICE_TYPE_BELLY_WHEEL ->
                did = ID_FUJIANLUN

            DEVICE_TYPE_FASCIA_GUN ->
                did = ID_JINMOQIANG

            DEVICE_TYPE_VIBRATOR ->
                did = ID_ZHENGDONGJI

            DEVICE_TYPE_STEPPER ->
                did = ID_TABUJI

            DEVICE_TYPE_SPINNING_BIKE ->
                did = ID_DONGGANDANCHE

            DEVICE_TYPE_EXERCISE_BIKE ->
                did = ID_JIANSHENCHE

            DEVICE_TYPE_ELLIPTICAL_MACHINE ->
                did = ID_TUOYUANJI

            DEVICE_TYPE_MOUNTAIN_CLIMBER ->
                did = ID_DENGSHANJI

            DEVICE_TYPE_ROWING_MACHINE ->
                did = ID_HUACHUANQI

            DEVICE_TYPE_TREADMILL ->
                did = ID_PAOBUJI

            // Type 20 maps to ID_LILIANGZHAN, so getDeviceIdByDeviceType(20) gives 100009101, and
            // getDeviceNameById(100009101) then gives the sport_data_power_station string.
            DEVICE_TYPE_MAGIC_PEACH ->
                did = ID_LILIANGZHAN

        }

        // No type code here leads to ID_LALIQI or ID_LILIANGXUNLIAN.
        return did
    }

}
