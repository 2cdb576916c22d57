/*
 * Runs a Bluetooth LE session with one fitness device per start intent. onHandleIntent connects
 * the device passed in the extras and then blocks, while connectCallback reacts to each state
 * change. The equipmentTypeId from the intent picks the protocol. ID_LILIANGZHAN exchanges JSON
 * text over the ffe0/ffe1 pair through write(String), in a handshake driven by the codes the
 * device replies with. Every other type receives hex commands from a 500 ms CountDownTimer through
 * write(), and the success callbacks of those writes advance shared flags. Notifications reach
 * other components on the LiveEventBus key BLUE_DATA, and link changes go out on BLUE_CONNECTED
 * and BLUE_DISCONNECT.
 */
package com.norrorio.yaolian.international.app.service;

import android.app.IntentService;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleReadCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;
import cn.com.heaton.blelibrary.ble.utils.UuidUtils;

import com.norrorio.yaolian.international.app.App;
import com.norrorio.yaolian.international.app.util.Constant;
import com.norrorio.yaolian.international.app.util.LogUtils;
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils;
import com.norrorio.yaolian.international.app.util.TimeUtils;
import com.norrorio.yaolian.international.data.model.MagicPeachModel;
import com.norrorio.yaolian.international.data.model.bean.InformationBean;
import com.norrorio.yaolian.international.data.repository.local.DataRepository;
import com.norrorio.yaolian.international.ui.activity.course.PowerStationEquipmentSettingActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * IntentService runs onHandleIntent on one worker thread, one intent at a time, so a second start
 * intent waits until the first connection's loop ends.
 */
public class BluetoothService extends IntentService {
    /** 撸铁站 */
    public static final String UUID_SERVICE1 = UuidUtils.uuid16To128("ffe0");
    /**
     * Reading and writing share one characteristic. onReady enables notifications on it, and
     * write(String) writes to it.
     */
    public static final String UUID_CHARACTERISTIC_READ1 = UuidUtils.uuid16To128("ffe1");
    public static final String UUID_CHARACTERISTIC_WRITE1 = UuidUtils.uuid16To128("ffe1");

    //************************************健腹轮**********************************************************//
    //JIANFULUN
    public static final String UUID_SERVICE_JIANFULUN = "85c60010-4d69-4b6a-afba-fe94fdd1beef";
    /**
     * Used by write() and onReady only when equipmentTypeId is Constant.ID_FUJIANLUN.
     */
    public static final String UUID_CHARACTERISTIC_WRITE_JIANFULUN = "85c60001-4d69-4b6a-afba-fe94fdd1beef";
    /**
     * Notifications for ID_FUJIANLUN devices are enabled on this characteristic, which is separate
     * from the write characteristic above.
     */
    public static final String UUID_CHARACTERISTIC_NOTIFICATION_JIANFULUN = "85c60002-4d69-4b6a-afba-fe94fdd1beef";
    //************************************健腹轮*END**********************************************************//

    public static final String UUID_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String UUID_CHARACTERISTIC_READ = "0000fff1-0000-1000-8000-00805f9b34fb";
    /**
     * write() targets this characteristic under UUID_SERVICE for every type except ID_FUJIANLUN.
     */
    public static final String UUID_CHARACTERISTIC_WRITE = "0000fff2-0000-1000-8000-00805f9b34fb";
    public static final String BLUE_CONNECTED = "BLUE_CONNECTED";
    /**
     * Posted from four places: a disconnected state, a failed connect, a cancelled connect and
     * onDestroy.
     */
    public static final String BLUE_DISCONNECT = "BLUE_DISCONNECT";
    /**
     * Stays null until the device answers code 101. writeM102ByLiliangzhan waits for it, and every
     * later JSON command embeds it as "sn".
     */
    private String deviceSn = null;
    /**
     * 设备类型
     */
    private int equipmentTypeId = 0;
    /**
     * Subscribers receive the raw BluetoothGattCharacteristic and must parse its value themselves.
     */
    public static final String BLUE_DATA = "BLUE_DATA";
    /**
     * Posted with the device only on the ID_LILIANGZHAN path; the generic notify callback logs
     * success without posting.
     */
    public static final String BLUE_ONNOTIFYSUCCESS = "BLUE_ONNOTIFYSUCCESS";
    /**
     * Marked volatile because BLE callbacks and onDestroy write it while the worker thread in
     * onHandleIntent reads it in its loop.
     */
    volatile boolean connectStatus = true;
    /**
     * Taken from the intent extras; both write methods and the read in onReady target it.
     */
    private BleDevice mBleDevice;
    /**
     * Bound to the main looper, so delayed JSON writes run there; onDestroy clears every pending
     * post.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the hex command the timer chose last. write() sends it, and onWriteSuccess compares it
     * against the order constants to set the flags.
     */
    private String currentOrder;
    /**
     * Remains null for ID_LILIANGZHAN, because that path returns before a timer is created.
     */
    private CountDownTimer countDownTimer;
    /**
     * Becomes true after the first successful write of ORDER_0244014503; until then each tick
     * resends that order.
     */
    private boolean is_OK_0244014503 = false;
    /**
     * Checked only after the previous flag is true, so the two setup orders succeed strictly in
     * sequence.
     */
    private boolean is_OK_0244024603 = false;
    private String ORDER_0244014503 = "0244014503";
    private String ORDER_0244024603 = "0244024603";
    /**
     * Once both setup flags are true, ticks alternate between this order and ORDER_0243014203.
     */
    private String ORDER_02424203 = "02424203";
    private String ORDER_0243014203 = "0243014203";
    /**
     * Once true, the treadmill branch sends ORDER_SPEED_ETC_PAOBUJI on every tick instead of the
     * start order.
     */
    public boolean is_OK_0253090003 = false;
    public static final String ORDER_START_PAOBUJI = "0253090003";
    public static final String ORDER_SPEED_ETC_PAOBUJI = "02515103";

    /**
     * Ensures the self-repeating code-102 loop is started only once per service instance, at the
     * first code-108 reply.
     */
    private boolean liliangzhanFirstInit = true;
    public BluetoothService() {
        super("BluetoothService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Fields persist between intents on the same instance, and an earlier disconnect left this
        // false, so it is reset before the wait loop.
        connectStatus = true;
        intent.getExtras().getSerializable("userModel");
        // getExtras() returns null when the intent carries no extras, so callers must supply
        // "model" as a parcelable BleDevice; a missing "equipmentTypeId" reads as 0.
        mBleDevice = intent.getExtras().getParcelable("model");
        equipmentTypeId = intent.getExtras().getInt("equipmentTypeId");
        // connect returns at once; every further step arrives through connectCallback.
        Ble.getInstance().connect(mBleDevice, connectCallback);
        // onHandleIntent must not return while the device is linked: IntentService stops itself
        // once it does, and onDestroy then disconnects the device and cancels the timer. The sleep
        // loop keeps the connection alive until a disconnect or a failed connect clears
        // connectStatus.
        while (connectStatus) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 连接状态监听
     */
    private BleConnectCallback<BleDevice> connectCallback= new BleConnectCallback<BleDevice>(){

        @Override
        public void onConnectionChanged(BleDevice device) {
            // Scanning is stopped on every state change, including connecting and disconnected.
            Ble.getInstance().stopScan();
            LogUtils.e("onConnectionChanged: " + device.getConnectionState() + Thread.currentThread().getName());
            if (device.isConnected()) {
                //已连接
                LogUtils.e("已连接");
                // Posted before the type check, so subscribers hear of the connection for every
                // device type.
                LiveEventBus.get(BLUE_CONNECTED).post("已连接");
                // This type starts its exchange from onReady by sending code 101, so it needs no
                // polling timer.
                if (equipmentTypeId == Constant.ID_LILIANGZHAN) {
                    return;
                }
                // The countdown serves as a repeating poll rather than a deadline. 300000000 ms at
                // 500 ms per tick gives 600000 ticks, about 83 hours, and each tick sends one
                // command. It is cancelled when the device disconnects.
                countDownTimer = new CountDownTimer(300000000, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        //发送数据
                        if (equipmentTypeId == Constant.ID_PAOBUJI) { //跑步机
                            // Treadmill trace: ticks at 0, 500 and 1000 ms keep sending
                            // ORDER_START_PAOBUJI until one write succeeds, and from then on every
                            // tick sends ORDER_SPEED_ETC_PAOBUJI.
                            if (!is_OK_0253090003) {
                                currentOrder = ORDER_START_PAOBUJI;
                                write();
                            } else {
                                currentOrder = ORDER_SPEED_ETC_PAOBUJI;
                                write();
                            }
                        } else {
                            // Trace for other types: ORDER_0244014503 repeats until a write
                            // succeeds, then ORDER_0244024603 repeats until a write succeeds, then
                            // ticks alternate between ORDER_02424203 and ORDER_0243014203.
                            if (!is_OK_0244014503) {
                                currentOrder = ORDER_0244014503;
                                write();
                            } else if (!is_OK_0244024603) {
                                currentOrder = ORDER_0244024603;
                                write();
                            } else {
                                // Both flags are set only by a write of currentOrder, so
                                // currentOrder is non-null here; any value other than
                                // ORDER_02424203 leads to ORDER_02424203.
                                if (currentOrder.equals(ORDER_02424203)) {
                                    currentOrder = ORDER_0243014203;
                                } else {
                                    currentOrder = ORDER_02424203;
                                }
                                write();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                countDownTimer.start();

            } else if (device.isConnecting()) {
                //连接中
                LogUtils.e("连接中...");
            } else if (device.isDisconnected()) {
                //未连接
                LogUtils.e("未连接");
                // Null when the device is ID_LILIANGZHAN or disconnects before ever connecting.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Ends the wait loop in onHandleIntent; the service then stops, and onDestroy also
                // posts BLUE_DISCONNECT.
                connectStatus = false;
                LiveEventBus.get(BLUE_DISCONNECT).post("未连接");
            }
        }

        @Override
        public void onConnectFailed(BleDevice device, int errorCode) {
            super.onConnectFailed(device, errorCode);
            // A failed connect never reaches the disconnected state, so the loop has to be
            // released here as well.
            connectStatus = false;
            LiveEventBus.get(BLUE_DISCONNECT).post("未连接");

        }

        @Override
        public void onConnectCancel(BleDevice device) {
            super.onConnectCancel(device);
            LogUtils.e("onConnectCancel: " + device.getBleName());
            connectStatus = false;
            LiveEventBus.get(BLUE_DISCONNECT).post("未连接");
        }

        @Override
        public void onServicesDiscovered(BleDevice device, BluetoothGatt gatt) {
            super.onServicesDiscovered(device, gatt);
            // Only logs the discovered layout; the gatt may be null, and a null gatt is just
            // logged.
            if (gatt != null) {
                for (BluetoothGattService service : gatt.getServices()) {
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        LogUtils.e("Service: " + service.getUuid() + "    characteristic" + characteristic.getUuid());
                    }
                }
            } else {
                LogUtils.e("Gatt is null");
            }
        }

        @Override
        public void onReady(BleDevice device) {
            super.onReady(device);
            // Notifications are requested first, and code 101 goes out 1000 ms later; the device's
            // replies then drive every further command through the switch below.
            if (equipmentTypeId == Constant.ID_LILIANGZHAN) { //撸铁战

                Ble.getInstance().enableNotifyByUuid(device,
                        true,
                        UUID.fromString(UUID_SERVICE1),
                        UUID.fromString(UUID_CHARACTERISTIC_WRITE1),
                        new BleNotifyCallback<BleDevice>() {
                            @Override
                            public void onChanged(BleDevice device, BluetoothGattCharacteristic characteristic) {
                                LogUtils.e("notify onChanged: " + device.getBleName());
                                String value = new String(characteristic.getValue());
                                LogUtils.e("接收数据：" + value);
                                toastData("收到数据:" + value+",equipmentTypeId:"+equipmentTypeId+",liliangzhanFirstInit:"+liliangzhanFirstInit);
                                // Each notification must hold one complete JSON object; any other
                                // payload is dropped. The bytes are decoded with the platform
                                // default charset, while outgoing commands are written as UTF-8.
                                MagicPeachModel model = MagicPeachModel.parse(value);
                                if (model == null) {
                                    return;
                                }
                                // Handshake trace: the reply to 101 stores sn and sends 109; the
                                // reply to 109 sends 108 with the power; the reply to 108 starts
                                // the 102 loop once and sends 113; the reply to 113 stores
                                // voicetype and sends 111.
                                switch (model.getCode()){
                                    case 101:
                                        // The serial number is copied to App and the settings
                                        // activity so that they can build their own commands with
                                        // it.
                                        deviceSn = model.getSn();
                                        App.Companion.setDeviceSn(deviceSn);
                                        PowerStationEquipmentSettingActivity.Companion.setDeviceSn(deviceSn);
                                        write(String.format("{\"code\":109,\"sn\":\"%s\"}",deviceSn));
                                        break;
                                    case 102:
                                        // Codes 102, 103, 105, 107 and any unlisted code are
                                        // forwarded unchanged for subscribers to decode.
                                        LiveEventBus.get(BLUE_DATA).post(characteristic);
                                        break;
                                    case 103:
                                        LiveEventBus.get(BLUE_DATA).post(characteristic);
                                        break;
                                    case 105:
                                        LiveEventBus.get(BLUE_DATA).post(characteristic);
                                        break;
                                    case 107:
                                        LiveEventBus.get(BLUE_DATA).post(characteristic);
                                        break;
                                    case 108:
                                        // A nonzero status makes the service resend 108 after 500
                                        // ms, and this repeats as long as the device keeps
                                        // replying with a nonzero status.
                                        if (model.getStatus() != 0) {
                                            mHandler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    write(String.format("{\"code\":108,\"sn\":\"%s\",\"power\":%d}",deviceSn,App.Companion.getPower()));
                                                }
                                            },500);
                                        }
                                        //发送撸铁战m102指令
                                        if (liliangzhanFirstInit && equipmentTypeId == Constant.ID_LILIANGZHAN) {
                                            liliangzhanFirstInit = false;
                                            InformationBean map = new InformationBean();
                                            map.setHeight(Float.valueOf(DataRepository.INSTANCE.getHeight()));
                                            map.setWeight(Float.valueOf(DataRepository.INSTANCE.getWeight()));
                                            map.setUserGender(SharePreferencesUtils.Companion.getInstance().getSPInt("SHARE_PREFERENCE_USER_GENDER"));
                                            map.setDateOfBirth(SharePreferencesUtils.Companion.getInstance().getSP("SHARE_PREFERENCE_BIRTHDAY"));
                                            writeM102ByLiliangzhan(map);
                                        }
                                        // 113 is sent on every 108 reply, whatever its status.
                                        write(String.format("{\"code\":113,\"sn\":\"%s\"}",deviceSn));
                                        LiveEventBus.get(BLUE_DATA).post(characteristic);
                                        break;
                                    case 109:
                                        write(String.format("{\"code\":108,\"sn\":\"%s\",\"power\":%d}",deviceSn,App.Companion.getPower()));
                                        break;
                                    case 113:
                                        LiveEventBus.get(BLUE_DATA).post(characteristic);
                                        // Stores the device's voicetype for the settings activity
                                        // before acknowledging it with code 111.
                                        PowerStationEquipmentSettingActivity.Companion.setVoicetype(model.getVoicetype());
                                        write(String.format("{\"code\":111,\"sn\":\"%s\"}",deviceSn));
                                        break;
                                    default:
                                        LiveEventBus.get(BLUE_DATA).post(characteristic);
                                        break;
                                }
                            }

                            @Override
                            public void onNotifySuccess(BleDevice device) {
                                super.onNotifySuccess(device);
                                LogUtils.e("onNotifySuccess: " + device.getBleName());
                                LiveEventBus.get(BLUE_ONNOTIFYSUCCESS).post(device);
                            }
                        });
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        write("{\"code\":101}");
                    }
                }, 1000);
            } else {
                // Other types call enableNotify without naming a UUID.
                if(equipmentTypeId == Constant.ID_FUJIANLUN){
                    Ble.getInstance().enableNotifyByUuid(device,
                            true,
                            java.util.UUID.fromString(UUID_SERVICE_JIANFULUN),
                            java.util.UUID.fromString(UUID_CHARACTERISTIC_NOTIFICATION_JIANFULUN),
                            new BleNotifyCallback<BleDevice>() {
                                @Override
                                public void onChanged(BleDevice device, BluetoothGattCharacteristic characteristic) {
                                    LogUtils.e(String.format("健腹轮Service接收的信息: %s", ByteUtils.toHexString(characteristic.getValue())));
                                    /**发数据去观察者接收*/
                                    LiveEventBus.get(BLUE_DATA).post(characteristic);

                                }
                            });
                }else{
                    Ble.getInstance().enableNotify(device, true, new BleNotifyCallback<BleDevice>() {
                        @Override
                        public void onChanged(final BleDevice device, final BluetoothGattCharacteristic characteristic) {
                            LogUtils.e(String.format("Service接收的信息: %s", ByteUtils.toHexString(characteristic.getValue())));

                            /**发数据去观察者接收*/
                            LiveEventBus.get(BLUE_DATA).post(characteristic);

                            LogUtils.e(String.format("收到设备通知数据: %s", ByteUtils.toHexString(characteristic.getValue())));
                        }

                        @Override
                        public void onNotifySuccess(BleDevice device) {
                            super.onNotifySuccess(device);
                            LogUtils.e("onNotifySuccess: " + device.getBleName());
                        }
                    });
                }
                // Reads from mBleDevice without naming a characteristic; the result and the
                // failure code are only logged.
                Ble.getInstance().read(mBleDevice, new BleReadCallback<BleDevice>() {
                    @Override
                    public void onReadSuccess(BleDevice device, BluetoothGattCharacteristic characteristic) {
                        super.onReadSuccess(device, characteristic);
                        LogUtils.e("读取到的信息: " + ByteUtils.bytes2HexStr(characteristic.getValue()));
                    }

                    @Override
                    public void onReadFailed(BleDevice device, int failCode) {
                        super.onReadFailed(device, failCode);
                        LogUtils.e("读取特征失败:" + failCode);
                    }
                });
            }
        }

    };

    /**
     * If deviceSn is still empty, this reschedules itself after 5000 ms without writing. Once
     * deviceSn is set, it writes code 102 and then repeats every 5000 ms until onDestroy clears
     * the handler.
     */
    private void writeM102ByLiliangzhan(InformationBean bean) {
        if (!TextUtils.isEmpty(deviceSn)) {
            toastData("111");
            int gender = 0;
            // A gender value of 1 is sent as 1; any other stored value, including an unset one, is
            // sent as 0.
            if (1 == bean.getUserGender()) {
                gender = 1;
            } else {
                gender = 0;
            }
            toastData("gender:"+gender);
            int age = TimeUtils.calAge(bean.getDateOfBirth());
            toastData("age:"+age);
            // The casts truncate the values, so a height of 175.6 and a weight of 70.9 are sent as
            // 175 and 70.
            int height = (int) bean.getHeight();
            int weight = (int) bean.getWeight();
            // Example: with sn "AB12", gender 1, age 30 and the values above, this yields
            // {"code":102,"sn":"AB12","gender":1,"age":30,"height":175,"weight":70}.
            String cmd102 = String.format("{\"code\":102,\"sn\":\"%s\",\"gender\":%d,\"age\":%d,\"height\":%d,\"weight\":%d}",deviceSn,gender,age,height,weight);
            toastData("cmd102:"+cmd102);
            write(cmd102);
            mHandler.postDelayed(()->{
                writeM102ByLiliangzhan(bean);
            },5000);
        } else {
            mHandler.postDelayed(()->{
                writeM102ByLiliangzhan(bean);
            },5000);
        }
    }

    /**
     * Converts the hex text in currentOrder to bytes with hexStr2Bytes and picks the service and
     * characteristic pair by device type.
     */
    private void write() {
        LogUtils.e("发送给设备指令： " + currentOrder);
        Ble.getInstance().writeByUuid(mBleDevice, ByteUtils.hexStr2Bytes(currentOrder),
                UUID.fromString(equipmentTypeId == Constant.ID_FUJIANLUN ? UUID_SERVICE_JIANFULUN : UUID_SERVICE),
                UUID.fromString(equipmentTypeId == Constant.ID_FUJIANLUN ? UUID_CHARACTERISTIC_WRITE_JIANFULUN : UUID_CHARACTERISTIC_WRITE), new BleWriteCallback<BleDevice>() {

                    @Override
                    public void onWriteSuccess(BleDevice device, BluetoothGattCharacteristic characteristic) {
                        // The flags are set by reading currentOrder when the callback runs, not
                        // from the value that was sent.
                        LogUtils.e("发送指令成功：" + currentOrder);
                        if (currentOrder.equals(ORDER_0244014503)) {
                            is_OK_0244014503 = true;
                        }

                        if (currentOrder.equals(ORDER_0244024603)) {
                            is_OK_0244024603 = true;
                        }
                        if(currentOrder.equals(ORDER_START_PAOBUJI)){
                            is_OK_0253090003 = true;
                        }
                    }

                    @Override
                    public void onWriteFailed(BleDevice device, int failCode) {
                        super.onWriteFailed(device, failCode);
                        LogUtils.e("发送指令失败：" + currentOrder);
                    }
                });
    }

    /**
     * Sends the JSON text as UTF-8 bytes to the ffe0/ffe1 pair whatever the device type; only the
     * success callback is overridden.
     */
    private void write(String cmd) {
        LogUtils.e(cmd);
        toastData("发送指令："+cmd);
        try {
            Ble.getInstance().writeByUuid(mBleDevice, cmd.getBytes("UTF-8"),
                    UUID.fromString(UUID_SERVICE1),
                    UUID.fromString(UUID_CHARACTERISTIC_WRITE1),
                    new BleWriteCallback<BleDevice>() {
                        @Override
                        public void onWriteSuccess(BleDevice device, BluetoothGattCharacteristic characteristic) {

                        }
                    });
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onDestroy() {
        // Lets a loop still running in onHandleIntent leave on its next check.
        connectStatus = false;
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        Ble.getInstance().disconnect(mBleDevice);
        // Drops the pending code-101 send, the 108 retries and the 5 s code-102 loop, which would
        // otherwise keep writing after the disconnect.
        mHandler.removeCallbacksAndMessages(null);
        LiveEventBus.get(BLUE_DISCONNECT).post("未连接");

        super.onDestroy();
        LogUtils.e("service ondestroy");
    }

    private void toastData(String cmd){
    }
}
