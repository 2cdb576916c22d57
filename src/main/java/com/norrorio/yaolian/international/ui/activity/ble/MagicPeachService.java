/*
 * Keeps a Bluetooth LE connection to one device open in the background and runs a JSON command
 * exchange with it over one characteristic that serves both notifications and writes. A connect
 * intent stores the device, starts the connection and then holds the worker thread in a
 * once-a-second poll of DEVICE_CONNECT_STATUS. The connection callbacks and onDestroyCompat move
 * that value off 1, which ends the poll. Once the link is ready, a code-101 command starts a
 * handshake of 101, 109 and 108 using the device's serial number, and replies with other codes are
 * posted as BLUE_DATA. Connection state is mirrored into shared preference keys and BLUE_CONNECTED
 * or BLUE_DISCONNECT events.
 */
package com.norrorio.yaolian.international.ui.activity.ble;

import android.app.IntentService;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.UuidUtils;

import com.norrorio.yaolian.international.app.App;
import com.norrorio.yaolian.international.app.util.LogUtils;
import com.norrorio.yaolian.international.app.util.SharePreferencesUtils;
import com.norrorio.yaolian.international.app.util.TimeUtils;
import com.norrorio.yaolian.international.data.model.MagicPeachModel;
import com.norrorio.yaolian.international.data.model.bean.EquipmentCourseBean;
import com.norrorio.yaolian.international.data.model.bean.InformationBean;
import com.norrorio.yaolian.international.data.repository.local.DataRepository;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class MagicPeachService extends IntentService {

    public MagicPeachService() {
        super("MagicPeachService");
        // DEVICE_CONNECT_STATUS is set to 1 here and by each connect, and the wait loop in
        // onHandleIntent runs only while it stays 1. The failure callbacks write 2 and
        // onDestroyCompat writes 3.
        SharePreferencesUtils.Companion.getInstance().putInt("DEVICE_CONNECT_STATUS", 1);
    }

    /**
     * Builds a connect intent. The device goes in as a Parcelable under "model", and
     * putSerializable boxes the type as an Integer, which connectBle reads back with getInt.
     */
    public static void startService(Context context, BleDevice mBleDevice, int equipmentType) {
        Intent startIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("model", mBleDevice);
        bundle.putSerializable("equipmentType", equipmentType);
        startIntent.putExtras(bundle);
        startIntent.setClass(context, MagicPeachService.class);
        context.startService(startIntent);
    }

    /**
     * Connects to the device saved for the equipment now chosen, for a training. Nothing starts
     * when no equipment is chosen or no device is saved for it.
     */
    public static void startTrain(Context context) {
        EquipmentCourseBean equipment = App.Companion.getCurrentEquipmentDevice();
        if (equipment == null) {
            return;
        }
        BleDevice device = DataRepository.INSTANCE.getEquipment(context, equipment.getId());
        if (device != null) {
            // The equipment id is also used as the equipmentType, which becomes
            // DEVICE_CONNECTED_TYPE once the link is up.
            startService(context, device, equipment.getId());
        }
    }

    /**
     * Builds a profile intent, which leads to a write only when this service instance already
     * holds a device from a connect intent. IntentService handles intents one at a time on one
     * worker thread, so this intent waits until any running connect wait loop has ended.
     */
    public static void startService(Context context, InformationBean userModel) {
        Intent startIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userModel", userModel);
        startIntent.putExtras(bundle);
        startIntent.setClass(context, MagicPeachService.class);
        context.startService(startIntent);
    }
    /**
     * Both characteristic constants expand the same 16-bit id, so notifications and writes use one
     * characteristic.
     */
    public static final String UUID_SERVICE = UuidUtils.uuid16To128("ffe0");
    public static final String UUID_CHARACTERISTIC_READ = UuidUtils.uuid16To128("ffe1");
    public static final String UUID_CHARACTERISTIC_WRITE = UuidUtils.uuid16To128("ffe1");

    /**
     * Serial number from the device's 101 reply, and null until that reply arrives; %s then writes
     * the text null into later commands.
     */
    private String deviceSn = null;
    private BleDevice mBleDevice;
    private int equipmentType;
    /**
     * Guards the wait loop in onHandleIntent, and is read and written only on the worker thread.
     */
    boolean connectStatus = true;
    /**
     * Last profile command built, cleared when the device answers with code 102.
     */
    private String cmd102 = null;

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        Serializable userModel = extras.getSerializable("userModel");
        // The profile command is sent only when a device was set by an earlier connect intent.
        // An intent without a profile is handled as a connect request.
        if (userModel instanceof InformationBean profile && mBleDevice != null) {
            // Any exception thrown while building or sending the profile command is dropped
            // without logging.
            try {
                // Gender is 1 only when the stored value prints as "1", otherwise 0. Height and
                // weight are cast to int, which truncates, so 175.8 is sent as 175.
                int gender = "1".equals(String.valueOf(profile.getUserGender())) ? 1 : 0;
                int age = TimeUtils.calAge(profile.getDateOfBirth());
                cmd102 = String.format("{\"code\":102,\"sn\":\"%s\",\"gender\":%d,\"age\":%d,\"height\":%d,\"weight\":%d}",
                        deviceSn, gender, age,
                        (int) profile.getHeight(),
                        (int) profile.getWeight());
                write(cmd102);
            }catch (Exception e){}
        } else if (!(userModel instanceof InformationBean)) {
            // connectBle only starts the connection. IntentService stops itself once
            // onHandleIntent returns with no intent left, and its onDestroy then disconnects, so
            // the loop below holds the thread.
            connectBle(intent);
            // Keep the service alive until the connection is lost or the service is closed
            while (connectStatus) {
                try {
                    // Any value other than 1 ends the loop: 2 comes from a lost or failed link and
                    // 3 from onDestroyCompat. The check runs before the sleep, so the loop ends
                    // within about a second of the change.
                    if (SharePreferencesUtils.Companion.getInstance().getSPInt("DEVICE_CONNECT_STATUS") != 1) {
                        connectStatus = false;
                    }
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void connectBle(Intent intent) {
        LogUtils.e("connectBle");
        // A connect handled after an earlier one ended starts its wait loop afresh.
        connectStatus = true;
        SharePreferencesUtils.Companion.getInstance().putInt("DEVICE_CONNECT_STATUS", 1);
        Bundle extras = intent.getExtras();
        mBleDevice = extras.getParcelable("model");
        // getInt returns 0 when the extra is absent.
        equipmentType = intent.getExtras().getInt("equipmentType");
        // mBleDevice must be set before this call because write sends to it; the results arrive
        // through connectCallback.
        Ble.getInstance().connect(mBleDevice, connectCallback);
    }

    /**
     * Writes DEVICE_CONNECT_TYPE as 2 when connected, 1 while connecting and 0 otherwise, and
     * DEVICE_CONNECTED_TYPE as the equipment type only while connected. Every loss, failure or
     * cancel also writes DEVICE_CONNECT_STATUS 2, which ends the wait loop.
     */
    private BleConnectCallback<BleDevice> connectCallback = new BleConnectCallback<BleDevice>() {
        @Override
        public void onConnectionChanged(BleDevice device) {
            LogUtils.e("onConnectionChanged: " + device.getConnectionState() + ", thread: " + Thread.currentThread().getName());
            if (device.isConnected()) {
                LogUtils.e("已连接");
                SharePreferencesUtils.Companion.getInstance().putInt("DEVICE_CONNECT_TYPE", 2);
                SharePreferencesUtils.Companion.getInstance().putInt("DEVICE_CONNECTED_TYPE", equipmentType);
                LiveEventBus.get("BLUE_CONNECTED").post("已连接");
            } else if (device.isConnecting()) {
                LogUtils.e("连接中...");
                SharePreferencesUtils.Companion.getInstance().putInt("DEVICE_CONNECT_TYPE", 1);
                SharePreferencesUtils.Companion.getInstance().putInt("DEVICE_CONNECTED_TYPE", 0);
            } else if (device.isDisconnected()) {
                LogUtils.e("未连接");
                LiveEventBus.get("BLUE_DISCONNECT").post("未连接");
                SharePreferencesUtils.Companion.getInstance().putInt("DEVICE_CONNECT_TYPE", 0);
                SharePreferencesUtils.Companion.getInstance().putInt("DEVICE_CONNECTED_TYPE", 0);
                SharePreferencesUtils.Companion.getInstance().putInt("DEVICE_CONNECT_STATUS", 2);
            }
        }

        @Override
        public void onConnectFailed(BleDevice device, int errorCode) {
            super.onConnectFailed(device, errorCode);
            LogUtils.e("连接异常，异常状态码:" + errorCode);
            LiveEventBus.get("BLUE_DISCONNECT").post("未连接");
            SharePreferencesUtils.Companion.getInstance().putInt("DEVICE_CONNECT_TYPE", 0);
            SharePreferencesUtils.Companion.getInstance().putInt("DEVICE_CONNECTED_TYPE", 0);
            SharePreferencesUtils.Companion.getInstance().putInt("DEVICE_CONNECT_STATUS", 2);
        }

        @Override
        public void onConnectCancel(BleDevice device) {
            super.onConnectCancel(device);
            LogUtils.e("onConnectCancel: " + device.getBleName());
            LiveEventBus.get("BLUE_DISCONNECT").post("未连接");
            SharePreferencesUtils.Companion.getInstance().putInt("DEVICE_CONNECT_TYPE", 0);
            SharePreferencesUtils.Companion.getInstance().putInt("DEVICE_CONNECTED_TYPE", 0);
            SharePreferencesUtils.Companion.getInstance().putInt("DEVICE_CONNECT_STATUS", 2);
        }

        @Override
        public void onServicesDiscovered(BleDevice device, BluetoothGatt gatt) {
            super.onServicesDiscovered(device, gatt);
            if (gatt != null) {
                for (BluetoothGattService service : gatt.getServices()) {
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        LogUtils.e("Service: " + service.getUuid() + "    " + "characteristic" + characteristic.getUuid());
                    }
                }
            } else {
                LogUtils.e("Gatt is null");
            }
        }

        @Override
        public void onReady(BleDevice device) {
            super.onReady(device);
            LogUtils.e("onReady: " + device.getBleName());
            // Notifications are enabled on the same characteristic that writes use, and the first
            // command follows one second later, so replies to it come through onChanged below.
            Ble.getInstance().enableNotifyByUuid(device, true, UUID.fromString(UUID_SERVICE), UUID.fromString(UUID_CHARACTERISTIC_WRITE), new BleNotifyCallback<BleDevice>() {
                @Override
                public void onChanged(BleDevice device, BluetoothGattCharacteristic characteristic) {
                    LogUtils.e("notify onChanged: " + device.getBleName());
                    // Decoded with the platform default charset, which is UTF-8 on Android and
                    // matches the encoding write uses.
                    String st = new String(characteristic.getValue());
                    LogUtils.e("接收数据：" + st);
                    // A payload that is not one JSON object is dropped.
                    MagicPeachModel model = MagicPeachModel.parse(st);
                    if (model == null) {
                        return;
                    }
                    // The device's 101 reply gives the serial and is answered with 109, and a 109
                    // reply is answered with 108 power 1. A 108 reply with nonzero status repeats
                    // that 108 after 500 ms, so a reply with status 1 schedules one retry and each
                    // further nonzero reply schedules another.
                    switch (model.getCode()) {
                        case 101:
                            deviceSn = model.getSn();
                            write(String.format("{\"code\":109,\"sn\":\"%s\"}", deviceSn));
                            break;
                        case 102:
                            cmd102 = null;
                            break;
                        case 108:
                            if (model.getStatus() != 0) {
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        write(String.format("{\"code\":108,\"sn\":\"%s\",\"power\":1}", deviceSn));
                                    }
                                }, 500);
                            }
                            break;
                        case 109:
                            write(String.format("{\"code\":108,\"sn\":\"%s\",\"power\":1}", deviceSn));
                            break;
                        default:
                            // The raw characteristic is posted, not the parsed model, so
                            // subscribers read the bytes again.
                            LiveEventBus.get("BLUE_DATA").post(characteristic);
                            break;
                    }
                }

                @Override
                public void onNotifySuccess(BleDevice device) {
                    super.onNotifySuccess(device);
                    LogUtils.e("onNotifySuccess: " + device.getBleName());
                }
            });
            // Runs on the main looper, and onDestroyCompat removes it if the service ends before
            // the second is up.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    write("{\"code\":101}");
                }
            }, 1000);
        }
    };

    /**
     * Declared after connectCallback but read only inside callbacks, which run after construction,
     * so it is set by then; delayed writes run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Sends text as UTF-8 bytes to mBleDevice, and the callback ignores success. Every Java
     * platform must support UTF-8, so the catch is not expected to run.
     */
    private void write(final String content) {
        try {
            Ble.getInstance().writeByUuid(
                    mBleDevice, content.getBytes("UTF-8"),
                    UUID.fromString(UUID_SERVICE),
                    UUID.fromString(UUID_CHARACTERISTIC_WRITE),
                    new BleWriteCallback<BleDevice>() {
                        @Override
                        public void onWriteSuccess(BleDevice device, BluetoothGattCharacteristic characteristic) {
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs when the service stops, either after its last intent is handled or when it is stopped
     * from outside, so the link is torn down here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        onDestroyCompat();
    }

    private void onDestroyCompat() {
        LogUtils.e("onDestroyCompat");
        // Pending delayed writes are dropped first so none reaches a disconnected device, and
        // status 3 ends a wait loop that is still running.
        mHandler.removeCallbacksAndMessages(null);
        Ble.getInstance().disconnect(mBleDevice);
        LiveEventBus.get("BLUE_DISCONNECT").post("未连接");
        SharePreferencesUtils.Companion.getInstance().putInt("DEVICE_CONNECT_TYPE", 0);
        SharePreferencesUtils.Companion.getInstance().putInt("DEVICE_CONNECTED_TYPE", 0);
        SharePreferencesUtils.Companion.getInstance().putInt("DEVICE_CONNECT_STATUS", 3);

    }

}
