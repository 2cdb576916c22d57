/*
 * Connects to one BLE treadmill on the IntentService worker thread and holds that thread until the
 * link ends. The connect callback drives the rest. On connection it starts a 500 ms timer whose
 * ticks write ORDER_START until one such write succeeds, and then write ORDER_SPEED_ETC. On ready
 * it turns on notifications and forwards each notified characteristic on the BLUE_DATA channel.
 * Connection state goes out on BLUE_CONNECTED and BLUE_DISCONNECT, and the timer tick, the write
 * callback and the connect callbacks share currentOrder, is_OK_0253090003 and connectStatus.
 * deviceData turns a frame already split into hex byte strings into logged readings.
 */
package com.norrorio.yaolian.international.app.service;

import android.app.IntentService;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.CountDownTimer;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleReadCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

import com.norrorio.yaolian.international.app.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;
import java.util.UUID;

public class BluetoothTreadmillService extends IntentService {
    //订阅操作
    public static final String UUID_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";//读取 订阅 服务
    public static final String UUID_CHARACTERISTIC_READ = "0000fff1-0000-1000-8000-00805f9b34fb";//读取 特征
    public static final String UUID_CHARACTERISTIC_WRITE = "0000fff2-0000-1000-8000-00805f9b34fb";//写入 特征

    /**
     * LiveEventBus channel keys; BLUE_DATA carries the BluetoothGattCharacteristic itself, the
     * other two a status string.
     */
    public static final String BLUE_CONNECTED = "BLUE_CONNECTED";//已连接通知
    public static final String BLUE_DISCONNECT = "BLUE_DISCONNECT"; //未连接通知
    public static final String BLUE_DATA = "BLUE_DATA"; //设备数据通知

    private BleDevice mBleDevice;



    /**
     * Created anew on each connection and cancelled on disconnect and in onDestroy; null until the
     * first connection.
     */
    private CountDownTimer countDownTimer;
    /**
     * The order the timer tick last chose; the write callback compares it as it stands when the
     * callback runs, not as it was when the write was queued.
     */
    private String currentOrder;
    public static final String ORDER_START = "0253090003";
    public static final String ORDER_SPEED_ETC = "02515103";

    public BluetoothTreadmillService() {
        super("BluetoothTreadmillService");
    }
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e("vvvvvvvvvvvvv2222");
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        // The caller must put the BleDevice under the "model" extra; it is kept for write(), the
        // read in onReady and the disconnect in onDestroy.
        this.mBleDevice = intent.getExtras().getParcelable("model");
        connectStatus = true;
        // connect returns at once; every later step runs from connectCallback.
        Ble.getInstance().connect(mBleDevice, connectCallback);
        // Keeps the worker thread busy, checking once a second. IntentService would otherwise
        // finish and run onDestroy, which disconnects. The service stays alive until a
        // disconnect, a failed connect or the service's stop clears connectStatus.
        while (connectStatus){
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Volatile because the callbacks and onDestroy clear it from other threads while the worker
     * loop in onHandleIntent reads it, so the loop sees the change.
     */
    volatile boolean connectStatus = true;
    /**
     * Set true by a successful ORDER_START write and back to false on disconnect; the timer tick
     * reads it to pick the next order.
     */
    public boolean is_OK_0253090003 = false;
    private BleConnectCallback<BleDevice> connectCallback = new BleConnectCallback<BleDevice>() {

        @Override
        public void onConnectionChanged(BleDevice device) {
            Ble.getInstance().stopScan();
            LogUtils.e("onConnectionChanged: "+device.getConnectionState()+Thread.currentThread().getName());
            if (device.isConnected()) {
                LogUtils.e("已连接");
                LiveEventBus.get(BLUE_CONNECTED).post("已连接");
                // 300,000,000 ms at a 500 ms interval gives 600,000 ticks, about 83 hours, so in
                // practice the timer polls for the whole connection until cancelled.
                countDownTimer = new CountDownTimer(300000000, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!is_OK_0253090003) {
                            currentOrder = ORDER_START;
                            write();
                        } else {
                            currentOrder = ORDER_SPEED_ETC;
                            write();
                        }
                        // 每 500 毫秒回调一次onTick()方法
                    }

                    @Override
                    public void onFinish() {
                        // 倒计时完成时被调用
                    }
                }.start();
            } else if (device.isConnecting()) {
                LogUtils.e("连接中...");
            } else if (device.isDisconnected()) {
                LogUtils.e("未连接");
                // The poll stops with the link; a reconnect starts again from ORDER_START.
                if (countDownTimer != null)
                    countDownTimer.cancel();
                is_OK_0253090003 = false;
                connectStatus = false;
                LiveEventBus.get(BLUE_DISCONNECT).post("未连接");
            }
        }

        @Override
        public void onConnectFailed(BleDevice device, int errorCode) {
            super.onConnectFailed(device, errorCode);
            // 连接异常
            LogUtils.e("连接异常，异常状态码:" + errorCode);
            // Failing or cancelling a connect ends the worker loop, which lets the IntentService
            // finish and run onDestroy.
            connectStatus = false;
            LiveEventBus.get(BLUE_DISCONNECT).post("未连接");
        }

        @Override
        public void onConnectCancel(BleDevice device) {
            super.onConnectCancel(device);
            LogUtils.e("onConnectCancel: "+ device.getBleName());
            connectStatus = false;
            LiveEventBus.get(BLUE_DISCONNECT).post("未连接");
        }

        @Override
        public void onServicesDiscovered(final BleDevice device, BluetoothGatt gatt) {
            super.onServicesDiscovered(device, gatt);

            //打印出该连接设备所包含的UUID信息
            if (gatt != null) {
                // Only logs every characteristic of every discovered service; write() addresses
                // its service and characteristic by UUID instead.
                List<BluetoothGattService> services = gatt.getServices();
                for (BluetoothGattService service : services) {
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
            // Notifications come back through onChanged below; the read is started right after,
            // without waiting for onNotifySuccess.
            Ble.getInstance().enableNotify(device, true, new BleNotifyCallback<BleDevice>() {
                @Override
                public void onChanged(BleDevice device, BluetoothGattCharacteristic characteristic) {

                    LiveEventBus.get(BLUE_DATA).post(characteristic);
                    LogUtils.e(String.format("收到设备通知数据: %s", ByteUtils.toHexString(characteristic.getValue())));
                }

                @Override
                public void onNotifySuccess(BleDevice device) {
                    super.onNotifySuccess(device);
                    LogUtils.e("onNotifySuccess: "+device.getBleName());
                }
            });
            // Reads mBleDevice rather than the device passed in; the result is only logged.
            Ble.getInstance().read(mBleDevice, new BleReadCallback<BleDevice>() {
                @Override
                public void onReadSuccess(BleDevice device, BluetoothGattCharacteristic characteristic) {
                    super.onReadSuccess(device, characteristic);
                    LogUtils.e("读取到的信息: " + ByteUtils.bytes2HexStr(characteristic.getValue()));

                }

                @Override
                public void onReadFailed(final BleDevice device, int failedCode) {
                    super.onReadFailed(device, failedCode);
                    LogUtils.e("读取特征失败:"+failedCode);
                }
            });


        }

    };
    /**
     * arrStr holds one byte per entry as a hex string. Index 2 is the state. States 2, 5 and 6
     * need index 3, and the running layout reads up to index 13, so it needs at least 14 entries.
     * Indexes 0 and 1 are only parsed, so a non-hex value there still throws.
     */
    public void  deviceData(String[] arrStr){
        ofHex(arrStr[0]);
        ofHex(arrStr[1]);
        // States 0 and 9 carry no data; 2, 5 and 6 read one more byte; any other value falls to
        // the running layout.
        switch (ofHex(arrStr[2])){
            case 0:
            case 9:
                LogUtils.e("待机、就绪状态 无数据");
                break;
            case 2:
                LogUtils.e("启动中 数据是 倒计时");
                int countTime = ofHex(arrStr[3]);
                LogUtils.e("倒计时:"+countTime);
                break;
            case 5:
                LogUtils.e("故障");
                int errorId = ofHex(arrStr[3]);
                LogUtils.e("故障码:"+errorId);
                break;
            case 6:
                LogUtils.e("禁用");
                int disableId = ofHex(arrStr[3]);
                LogUtils.e("禁用码:"+disableId);
                break;
            // Single-byte fields come from one entry; two-byte fields join the higher index first,
            // so they are little-endian.
            default:  //运行中 数据如下
                int runSpeed = ofHex(arrStr[3]);
                System.out.println("速度:"+runSpeed);
                int runHardness = ofHex(arrStr[4]);
                System.out.println("坡度:"+runHardness);
                // For example arrStr[5] "2C" and arrStr[6] "01" join to "012C", which ofHex reads
                // as 300.
                int runTime = ofHex(arrStr[6]+arrStr[5]);
                System.out.println("时间:"+runTime);
                int runDistance = ofHex(arrStr[8]+arrStr[7]);
                System.out.println("距离:"+runDistance);
                // Calories come in tenths: "7B" at index 9 and "00" at index 10 give "007B", 123,
                // so 12.3.
                double runCalory = ofHex(arrStr[10]+arrStr[9])/10.0;
                System.out.println("热量:"+runCalory);
                int runStep = ofHex(arrStr[12]+arrStr[11]);
                System.out.println("步数:"+runStep);
                int runHeart = ofHex(arrStr[13]);
                System.out.println("心率:"+runHeart);
                LogUtils.e("sss速度:"+runSpeed+" 坡度:"+runHardness+"  时间:"+runTime+"  距离:"+runDistance+"  热量:"+runCalory+"  步数:"+runStep+"  心率:"+runHeart);
                break;
        }
    }
    /**
     * Parses base-16 text; a null or non-hex value throws NumberFormatException. Two joined bytes
     * reach at most 65535.
     */
    public int ofHex(String hex){
        return Integer.parseInt(hex,16);
    }

    private void write() {
        // Sends currentOrder as bytes to the write characteristic of UUID_SERVICE; each tick calls
        // this without waiting for the previous write to complete.
        Ble.getInstance().writeByUuid(
                mBleDevice,
                ByteUtils.hexStr2Bytes(currentOrder),
                UUID.fromString(UUID_SERVICE),
                UUID.fromString(UUID_CHARACTERISTIC_WRITE),//写入 特征

                new BleWriteCallback<BleDevice>() {

                    @Override
                    public void onWriteSuccess(BleDevice device, BluetoothGattCharacteristic characteristic) {
                        // Once this flag is true, ticks switch to ORDER_SPEED_ETC. A disconnect sets
                        // it back to false.
                        if (currentOrder.equals(ORDER_START))
                            is_OK_0253090003 = true;

                    }

                    // A failure only logs and leaves is_OK_0253090003 untouched, so the next tick
                    // sends the same order again.
                    @Override
                    public void onWriteFailed(BleDevice device, int failedCode) {
                        super.onWriteFailed(device, failedCode);
                        LogUtils.e(currentOrder + "特征失败");
                    }
                }
        );

    }

    @Override
    public void onDestroy() {
        // Clearing connectStatus first lets a still-running worker loop exit; cancelling the timer
        // before disconnecting stops further writes to the device being released.
        connectStatus = false;
        if (countDownTimer != null)
            countDownTimer.cancel();
        Ble.getInstance().disconnect(mBleDevice);
        LiveEventBus.get(BLUE_DISCONNECT).post("未连接");
        super.onDestroy();
        LogUtils.e("service ondestroy");
    }
}
