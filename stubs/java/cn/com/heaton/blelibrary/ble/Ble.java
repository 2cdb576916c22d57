// Stand-in for BleLib's (cn.com.heaton.blelibrary) Ble: the BLE client singleton the app uses to
// scan, connect, enable notifications, write and read. It works through android.bluetooth
// (BluetoothManager/BluetoothAdapter, BluetoothLeScanner, BluetoothDevice.connectGatt and
// BluetoothGatt); every callback to the app is posted to the main thread.
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleReadCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.callback.wrapper.BleWrapperCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Ble {
    /** Error codes passed to the failure callbacks (GATT status codes are passed as they are). */
    public static final int ERROR_BLUETOOTH_OFF = 2001;
    public static final int ERROR_NOT_CONNECTED = 2002;
    public static final int ERROR_NO_CHARACTERISTIC = 2003;
    public static final int ERROR_REQUEST_REFUSED = 2004;
    public static final int ERROR_CONNECT_TIMEOUT = 2005;
    public static final int ERROR_MAX_CONNECTIONS = 2006;
    public static final int ERROR_NO_PERMISSION = 2007;

    /** Client Characteristic Configuration descriptor (0x2902). */
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public interface InitCallback {
        void success();

        void failed(int failedCode);
    }

    /** Settings for the shared instance; {@link #create} applies them. */
    public static final class Options {
        boolean throwBleException;
        boolean autoConnect;
        boolean ignoreRepeat;
        int connectFailedRetryCount;
        int connectTimeout = 10_000;
        int scanPeriod = 10_000;
        int maxConnectNum = 7;
        UUID uuidService;
        UUID uuidWriteCha;
        UUID uuidReadCha;
        UUID uuidNotifyCha;
        BleWrapperCallback<BleDevice> bleWrapperCallback;

        public Options setLogBleEnable(boolean enable) {
            BleLog.enabled = enable;
            return this;
        }

        /** When set, calls with a null device or callback throw instead of being ignored. */
        public Options setThrowBleException(boolean throwBleException) {
            this.throwBleException = throwBleException;
            return this;
        }

        public Options setLogTAG(String tag) {
            BleLog.tag = tag;
            return this;
        }

        public Options setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        /** When set, a scan reports each address once. */
        public Options setIgnoreRepeat(boolean ignoreRepeat) {
            this.ignoreRepeat = ignoreRepeat;
            return this;
        }

        public Options setConnectFailedRetryCount(int count) {
            this.connectFailedRetryCount = Math.max(0, count);
            return this;
        }

        /** Milliseconds a connection attempt may take before it counts as failed. */
        public Options setConnectTimeout(int millis) {
            this.connectTimeout = millis;
            return this;
        }

        /** Milliseconds after which a scan stops by itself (0 or less: until stopScan). */
        public Options setScanPeriod(int millis) {
            this.scanPeriod = millis;
            return this;
        }

        public Options setMaxConnectNum(int max) {
            this.maxConnectNum = max;
            return this;
        }

        /** Default service of enableNotify and read. */
        public Options setUuidService(UUID uuid) {
            this.uuidService = uuid;
            return this;
        }

        /**
         * The value is stored but nothing in this stub reads it, since the stub has no write
         * method that falls back to a default characteristic the way the library's write does;
         * writeByUuid always needs the service and characteristic spelled out.
         */
        public Options setUuidWriteCha(UUID uuid) {
            this.uuidWriteCha = uuid;
            return this;
        }

        /** Default characteristic of read. */
        public Options setUuidReadCha(UUID uuid) {
            this.uuidReadCha = uuid;
            return this;
        }

        /** Default characteristic of enableNotify. */
        public Options setUuidNotifyCha(UUID uuid) {
            this.uuidNotifyCha = uuid;
            return this;
        }

        public Options setBleWrapperCallback(BleWrapperCallback<BleDevice> callback) {
            this.bleWrapperCallback = callback;
            return this;
        }

        /** Makes these the shared instance's settings and checks that Bluetooth exists. */
        public Ble create(Context context, InitCallback callback) {
            Ble ble = getInstance();
            ble.options = this;
            ble.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (callback != null) {
                if (ble.adapter() == null) {
                    callback.failed(ERROR_BLUETOOTH_OFF);
                } else {
                    callback.success();
                }
            }
            return ble;
        }
    }

    private static final Ble INSTANCE = new Ble();

    public static Options options() {
        return new Options();
    }

    public static Ble getInstance() {
        return INSTANCE;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile Context context;
    private volatile Options options = new Options();

    /** Open connections (connecting or connected), by address. */
    private final Map<String, Connection> connections = new ConcurrentHashMap<>();

    private volatile BleScanCallback<BleDevice> scanCallback;
    private ScanCallback platformScanCallback;
    private BluetoothLeScanner activeScanner;
    private final Set<String> seenThisScan = new HashSet<>();
    private final Runnable scanTimeout = this::stopScan;

    private Ble() {
    }

    // ---------------------------------------------------------------- adapter state

    public boolean isSupportBle(Context context) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return context != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && adapter() != null;
    }

    public boolean isBleEnable() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    // ---------------------------------------------------------------- scanning

    /** Scans for options' scan period; each advertisement goes to callback.onLeScan. */
    public synchronized void startScan(BleScanCallback<BleDevice> callback) {
        if (callback == null) {
            if (options.throwBleException) throw new IllegalArgumentException("scan callback is null");
            return;
        }
        if (platformScanCallback != null) {
            stopScan();
        }
        BluetoothAdapter adapter = adapter();
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            BleLog.e("Ble", "startScan: Bluetooth is off or unavailable");
            return;
        }
        scanCallback = callback;
        seenThisScan.clear();
        activeScanner = scanner;
        platformScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                onAdvertisement(this, result);
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) onAdvertisement(this, result);
            }

            @Override
            public void onScanFailed(int errorCode) {
                BleLog.e("Ble", "scan failed: " + errorCode);
                stopScan();
            }
        };
        if (options.scanPeriod > 0) {
            main.postDelayed(scanTimeout, options.scanPeriod);
        }
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        try {
            scanner.startScan(null, settings, platformScanCallback);
        } catch (SecurityException e) {
            BleLog.e("Ble", "startScan: " + e.getMessage());
            stopScan();
        }
    }

    public synchronized void stopScan() {
        main.removeCallbacks(scanTimeout);
        ScanCallback platform = platformScanCallback;
        BluetoothLeScanner scanner = activeScanner;
        platformScanCallback = null;
        activeScanner = null;
        scanCallback = null;
        if (platform != null && scanner != null) {
            try {
                scanner.stopScan(platform);
            } catch (SecurityException | IllegalStateException e) {
                BleLog.e("Ble", "stopScan: " + e.getMessage());
            }
        }
    }

    private void onAdvertisement(ScanCallback from, ScanResult result) {
        final BleScanCallback<BleDevice> callback;
        synchronized (this) {
            if (from != platformScanCallback || scanCallback == null || result == null) return;
            if (options.ignoreRepeat && !seenThisScan.add(result.getDevice().getAddress())) return;
            callback = scanCallback;
        }
        BluetoothDevice remote = result.getDevice();
        ScanRecord record = result.getScanRecord();
        String name = null;
        try {
            name = remote.getName();
        } catch (SecurityException ignored) {
            // without BLUETOOTH_CONNECT the advertised name is used
        }
        if (name == null && record != null) name = record.getDeviceName();
        final BleDevice device = knownOrNew(remote.getAddress(), name);
        final int rssi = result.getRssi();
        final byte[] bytes = record != null ? record.getBytes() : null;
        main.post(() -> {
            if (scanCallback != callback) return; // stopped or cancelled meanwhile
            BleWrapperCallback<BleDevice> wrapper = options.bleWrapperCallback;
            if (wrapper != null) wrapper.onLeScan(device, rssi, bytes);
            callback.onLeScan(device, rssi, bytes);
        });
    }

    private BleDevice knownOrNew(String address, String name) {
        Connection c = connections.get(address);
        BleDevice device = c != null ? c.device : new BleDevice(address, name);
        if (device.getBleName() == null && name != null) device.setBleName(name);
        return device;
    }

    // ---------------------------------------------------------------- connections

    /**
     * Connects over GATT. Events go to callback (and to the callbacks of earlier connect calls for
     * the same address). Connecting an address that is already connected reports it connected and
     * ready again to this callback.
     */
    public void connect(BleDevice device, BleConnectCallback<BleDevice> callback) {
        if (device == null || device.getBleAddress() == null) {
            if (options.throwBleException) throw new IllegalArgumentException("device is null");
            return;
        }
        String address = device.getBleAddress();
        BluetoothAdapter adapter = adapter();
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(address)) {
            post(() -> {
                if (callback != null) callback.onConnectFailed(device, ERROR_BLUETOOTH_OFF);
            });
            return;
        }
        Connection existing;
        synchronized (connections) {
            existing = connections.get(address);
            if (existing == null) {
                if (connections.size() >= options.maxConnectNum) {
                    post(() -> {
                        if (callback != null) callback.onConnectFailed(device, ERROR_MAX_CONNECTIONS);
                    });
                    return;
                }
                Connection c = new Connection(device, adapter.getRemoteDevice(address));
                if (callback != null) c.connectCallbacks.add(callback);
                connections.put(address, c);
                c.open();
                return;
            }
        }
        // Already known: this object now stands for the device.
        device.setConnectionState(existing.device.getConnectionState());
        existing.device = device;
        if (callback != null) existing.connectCallbacks.addIfAbsent(callback);
        if (existing.ready && callback != null) {
            post(() -> {
                callback.onConnectionChanged(device);
                callback.onReady(device);
            });
        }
    }

    public void disconnect(BleDevice device) {
        if (device == null) return;
        Connection c = connections.remove(device.getBleAddress());
        if (c != null) c.closeByUser();
    }

    public void disconnectAll() {
        for (Connection c : new ArrayList<>(connections.values())) {
            disconnect(c.device);
        }
    }

    /** The devices whose GATT connection is up. */
    public List<BleDevice> getConnectedDevices() {
        List<BleDevice> list = new ArrayList<>();
        for (Connection c : connections.values()) {
            if (c.device.isConnected()) list.add(c.device);
        }
        return list;
    }

    /** Drops callback wherever it is registered (scan, connect, notify, write, read). */
    public void cancelCallback(Object callback) {
        if (callback == null) return;
        synchronized (this) {
            if (scanCallback == callback) scanCallback = null;
        }
        for (Connection c : connections.values()) {
            c.connectCallbacks.remove(callback);
            c.notifyCallbacks.values().remove(callback);
            c.writeCallbacks.values().remove(callback);
            c.readCallbacks.values().remove(callback);
        }
    }

    // ---------------------------------------------------------------- notify / write / read

    /**
     * Turns notifications on or off on the options' notify characteristic (options' service first,
     * then any service), or else on the first characteristic that can notify.
     */
    public void enableNotify(BleDevice device, boolean enable, BleNotifyCallback<BleDevice> callback) {
        Connection c = readyConnection(device);
        BluetoothGattCharacteristic ch = null;
        if (c != null) {
            Options o = options;
            ch = find(c.gatt, o.uuidService, o.uuidNotifyCha);
            if (ch == null) ch = find(c.gatt, null, o.uuidNotifyCha);
            if (ch == null) ch = firstWith(c.gatt, o.uuidService, BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE);
            if (ch == null) ch = firstWith(c.gatt, null, BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE);
        }
        setNotify(c, device, enable, ch, callback);
    }

    public void enableNotifyByUuid(BleDevice device, boolean enable, UUID serviceUuid, UUID characteristicUuid,
                                   BleNotifyCallback<BleDevice> callback) {
        Connection c = readyConnection(device);
        setNotify(c, device, enable, c != null ? find(c.gatt, serviceUuid, characteristicUuid) : null, callback);
    }

    private void setNotify(Connection c, BleDevice device, boolean enable, BluetoothGattCharacteristic ch,
                           BleNotifyCallback<BleDevice> callback) {
        if (c == null || ch == null) {
            final int code = c == null ? ERROR_NOT_CONNECTED : ERROR_NO_CHARACTERISTIC;
            post(() -> {
                if (callback != null) callback.onNotifyFailed(device, code);
            });
            return;
        }
        UUID uuid = ch.getUuid();
        if (enable && callback != null) c.notifyCallbacks.put(uuid, callback);
        BluetoothGatt gatt = c.gatt;
        boolean ok;
        try {
            ok = gatt.setCharacteristicNotification(ch, enable);
        } catch (SecurityException e) {
            ok = false;
        }
        if (!ok) {
            c.notifyCallbacks.remove(uuid);
            post(() -> {
                if (callback != null) callback.onNotifyFailed(c.device, ERROR_REQUEST_REFUSED);
            });
            return;
        }
        if (!enable) c.notifyCallbacks.remove(uuid);
        BluetoothGattDescriptor ccc = ch.getDescriptor(CCC);
        if (ccc == null) {
            notifySwitched(c, callback, enable, BluetoothGatt.GATT_SUCCESS);
            return;
        }
        byte[] value;
        if (!enable) {
            value = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
        } else if ((ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
            value = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
        } else {
            value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
        }
        c.pendingDescriptors.put(uuid, new PendingNotify(callback, enable));
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                ok = gatt.writeDescriptor(ccc, value) == BluetoothStatusCodes.SUCCESS;
            } else {
                ccc.setValue(value);
                ok = gatt.writeDescriptor(ccc);
            }
        } catch (SecurityException e) {
            ok = false;
        }
        if (!ok && c.pendingDescriptors.remove(uuid) != null) {
            if (enable) c.notifyCallbacks.remove(uuid);
            post(() -> {
                if (callback != null) callback.onNotifyFailed(c.device, ERROR_REQUEST_REFUSED);
            });
        }
    }

    private void notifySwitched(Connection c, BleNotifyCallback<BleDevice> callback, boolean enable, int status) {
        post(() -> {
            if (callback == null) return;
            if (status != BluetoothGatt.GATT_SUCCESS) {
                callback.onNotifyFailed(c.device, status);
            } else if (enable) {
                callback.onNotifySuccess(c.device);
            } else {
                callback.onNotifyCanceled(c.device);
            }
        });
    }

    /** Writes data to the characteristic characteristicUuid of service serviceUuid. */
    public void writeByUuid(BleDevice device, byte[] data, UUID serviceUuid, UUID characteristicUuid,
                            BleWriteCallback<BleDevice> callback) {
        Connection c = readyConnection(device);
        BluetoothGattCharacteristic ch = c != null ? find(c.gatt, serviceUuid, characteristicUuid) : null;
        if (c == null || ch == null) {
            final int code = c == null ? ERROR_NOT_CONNECTED : ERROR_NO_CHARACTERISTIC;
            post(() -> {
                if (callback != null) callback.onWriteFailed(device, code);
            });
            return;
        }
        if (callback != null) c.writeCallbacks.put(ch.getUuid(), callback);
        int writeType = (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) == 0
                && (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
                ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
        boolean ok;
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                ok = c.gatt.writeCharacteristic(ch, data, writeType) == BluetoothStatusCodes.SUCCESS;
            } else {
                ch.setWriteType(writeType);
                ch.setValue(data);
                ok = c.gatt.writeCharacteristic(ch);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            ok = false;
        }
        if (!ok) {
            if (callback != null) c.writeCallbacks.remove(ch.getUuid(), callback);
            post(() -> {
                if (callback != null) callback.onWriteFailed(c.device, ERROR_REQUEST_REFUSED);
            });
        }
    }

    /** Reads the options' read characteristic, or else the first readable one. */
    public void read(BleDevice device, BleReadCallback<BleDevice> callback) {
        Connection c = readyConnection(device);
        BluetoothGattCharacteristic ch = null;
        if (c != null) {
            Options o = options;
            ch = find(c.gatt, o.uuidService, o.uuidReadCha);
            if (ch == null) ch = firstWith(c.gatt, o.uuidService, BluetoothGattCharacteristic.PROPERTY_READ);
            if (ch == null) ch = firstWith(c.gatt, null, BluetoothGattCharacteristic.PROPERTY_READ);
        }
        if (c == null || ch == null) {
            final int code = c == null ? ERROR_NOT_CONNECTED : ERROR_NO_CHARACTERISTIC;
            post(() -> {
                if (callback != null) callback.onReadFailed(device, code);
            });
            return;
        }
        if (callback != null) c.readCallbacks.put(ch.getUuid(), callback);
        boolean ok;
        try {
            ok = c.gatt.readCharacteristic(ch);
        } catch (SecurityException e) {
            ok = false;
        }
        if (!ok) {
            if (callback != null) c.readCallbacks.remove(ch.getUuid(), callback);
            post(() -> {
                if (callback != null) callback.onReadFailed(c.device, ERROR_REQUEST_REFUSED);
            });
        }
    }

    // ---------------------------------------------------------------- helpers

    private Connection readyConnection(BleDevice device) {
        if (device == null) {
            if (options.throwBleException) throw new IllegalArgumentException("device is null");
            return null;
        }
        Connection c = connections.get(device.getBleAddress());
        return c != null && c.gatt != null && c.device.isConnected() ? c : null;
    }

    private static BluetoothGattCharacteristic find(BluetoothGatt gatt, UUID service, UUID characteristic) {
        if (gatt == null || characteristic == null) return null;
        if (service != null) {
            BluetoothGattService s = gatt.getService(service);
            return s != null ? s.getCharacteristic(characteristic) : null;
        }
        for (BluetoothGattService s : gatt.getServices()) {
            BluetoothGattCharacteristic ch = s.getCharacteristic(characteristic);
            if (ch != null) return ch;
        }
        return null;
    }

    private static BluetoothGattCharacteristic firstWith(BluetoothGatt gatt, UUID service, int properties) {
        if (gatt == null) return null;
        for (BluetoothGattService s : gatt.getServices()) {
            if (service != null && !service.equals(s.getUuid())) continue;
            for (BluetoothGattCharacteristic ch : s.getCharacteristics()) {
                if ((ch.getProperties() & properties) != 0) return ch;
            }
        }
        return null;
    }

    /** A detached copy of a characteristic holding value, so later traffic cannot change it. */
    private static BluetoothGattCharacteristic snapshot(BluetoothGattCharacteristic ch, byte[] value) {
        BluetoothGattCharacteristic copy =
                new BluetoothGattCharacteristic(ch.getUuid(), ch.getProperties(), ch.getPermissions());
        copy.setValue(value != null ? value.clone() : null);
        return copy;
    }

    private void post(Runnable r) {
        main.post(r);
    }

    private BluetoothAdapter adapter() {
        Context c = context;
        if (c == null) return BluetoothAdapter.getDefaultAdapter();
        BluetoothManager manager = c.getSystemService(BluetoothManager.class);
        return manager != null ? manager.getAdapter() : null;
    }

    private static final class PendingNotify {
        final BleNotifyCallback<BleDevice> callback;
        final boolean enable;

        PendingNotify(BleNotifyCallback<BleDevice> callback, boolean enable) {
            this.callback = callback;
            this.enable = enable;
        }
    }

    /** One device's GATT link and the callbacks waiting on it. */
    private final class Connection extends BluetoothGattCallback {
        volatile BleDevice device;
        final BluetoothDevice remote;
        volatile BluetoothGatt gatt;
        volatile boolean ready;
        boolean everConnected;
        boolean closed;
        /** connectGatt is running: a callback for an unknown gatt belongs to this attempt. */
        boolean attempting;
        int retriesLeft = options.connectFailedRetryCount;
        final CopyOnWriteArrayList<BleConnectCallback<BleDevice>> connectCallbacks = new CopyOnWriteArrayList<>();
        final Map<UUID, BleNotifyCallback<BleDevice>> notifyCallbacks = new ConcurrentHashMap<>();
        final Map<UUID, PendingNotify> pendingDescriptors = new ConcurrentHashMap<>();
        final Map<UUID, BleWriteCallback<BleDevice>> writeCallbacks = new ConcurrentHashMap<>();
        final Map<UUID, BleReadCallback<BleDevice>> readCallbacks = new ConcurrentHashMap<>();
        private final Runnable timeout = this::onTimeout;

        Connection(BleDevice device, BluetoothDevice remote) {
            this.device = device;
            this.remote = remote;
        }

        void open() {
            device.setConnectionState(BluetoothProfile.STATE_CONNECTING);
            dispatchConnectionChanged();
            attempt();
        }

        private void attempt() {
            BluetoothGatt g = null;
            synchronized (this) {
                attempting = true;
            }
            try {
                g = remote.connectGatt(context, options.autoConnect, this, BluetoothDevice.TRANSPORT_LE);
            } catch (SecurityException e) {
                BleLog.e("Ble", "connectGatt: " + e.getMessage());
            }
            synchronized (this) {
                attempting = false;
                if (closed) {
                    if (g != null) closeGatt(g);
                    return;
                }
                if (g == null) {
                    failed(ERROR_NO_PERMISSION);
                    return;
                }
                if (gatt == null) gatt = g;
            }
            if (options.connectTimeout > 0 && !device.isConnected()) {
                main.postDelayed(timeout, options.connectTimeout);
            }
        }

        private boolean isCurrent(BluetoothGatt g) {
            if (closed) return false;
            if (gatt == null && attempting) gatt = g; // a callback that came before connectGatt returned
            return gatt == g;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            synchronized (this) {
                if (!isCurrent(g)) return;
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    main.removeCallbacks(timeout);
                    everConnected = true;
                    device.setConnectionState(BluetoothProfile.STATE_CONNECTED);
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    main.removeCallbacks(timeout);
                    gatt = null;
                    closeGatt(g);
                    lost(status);
                    return;
                } else {
                    return;
                }
            }
            dispatchConnectionChanged();
            boolean started;
            try {
                started = g.discoverServices();
            } catch (SecurityException e) {
                started = false;
            }
            if (!started) BleLog.e("Ble", "discoverServices refused for " + device.getBleAddress());
        }

        /** The link went down (or never came up). */
        private void lost(int status) {
            if (!everConnected && retriesLeft > 0) {
                retriesLeft--;
                attempt();
            } else if (!everConnected) {
                failed(status);
            } else {
                closed = true;
                ready = false;
                connections.remove(device.getBleAddress(), this);
                device.setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
                dispatchConnectionChanged();
            }
        }

        private void failed(int code) {
            closed = true;
            connections.remove(device.getBleAddress(), this);
            device.setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
            dispatchConnectionChanged();
            final BleDevice d = device;
            post(() -> {
                for (BleConnectCallback<BleDevice> cb : connectCallbacks) cb.onConnectFailed(d, code);
            });
        }

        private void onTimeout() {
            BluetoothGatt g;
            synchronized (this) {
                if (closed || device.isConnected()) return;
                g = gatt;
                gatt = null;
            }
            if (g != null) {
                try {
                    g.disconnect();
                } catch (SecurityException ignored) {
                    // closing below is enough
                }
                closeGatt(g);
            }
            synchronized (this) {
                if (!closed) lost(ERROR_CONNECT_TIMEOUT);
            }
        }

        void closeByUser() {
            BluetoothGatt g;
            boolean wasConnecting;
            synchronized (this) {
                if (closed) return;
                closed = true;
                ready = false;
                main.removeCallbacks(timeout);
                g = gatt;
                gatt = null;
                wasConnecting = device.isConnecting();
                device.setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
            }
            if (g != null) {
                try {
                    g.disconnect();
                } catch (SecurityException ignored) {
                    // closing below is enough
                }
                closeGatt(g);
            }
            dispatchConnectionChanged();
            if (wasConnecting) {
                final BleDevice d = device;
                post(() -> {
                    for (BleConnectCallback<BleDevice> cb : connectCallbacks) cb.onConnectCancel(d);
                });
            }
        }

        private void closeGatt(BluetoothGatt g) {
            try {
                g.close();
            } catch (SecurityException ignored) {
                // nothing more can be done
            }
        }

        private void dispatchConnectionChanged() {
            final BleDevice d = device;
            post(() -> {
                BleWrapperCallback<BleDevice> wrapper = options.bleWrapperCallback;
                if (wrapper != null) wrapper.onConnectionChanged(d);
                for (BleConnectCallback<BleDevice> cb : connectCallbacks) cb.onConnectionChanged(d);
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            synchronized (this) {
                if (!isCurrent(g)) return;
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    BleLog.e("Ble", "service discovery failed: " + status);
                    return;
                }
                ready = true;
            }
            final BleDevice d = device;
            post(() -> {
                for (BleConnectCallback<BleDevice> cb : connectCallbacks) cb.onServicesDiscovered(d, g);
                BleWrapperCallback<BleDevice> wrapper = options.bleWrapperCallback;
                if (wrapper != null) wrapper.onReady(d);
                for (BleConnectCallback<BleDevice> cb : connectCallbacks) cb.onReady(d);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (!isCurrent(g) || !CCC.equals(descriptor.getUuid())) return;
            PendingNotify pending = pendingDescriptors.remove(descriptor.getCharacteristic().getUuid());
            if (pending == null) return;
            if (status != BluetoothGatt.GATT_SUCCESS && pending.enable) {
                notifyCallbacks.remove(descriptor.getCharacteristic().getUuid(), pending.callback);
            }
            notifySwitched(this, pending.callback, pending.enable, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            changed(g, ch, value);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            changed(g, ch, ch.getValue());
        }

        private void changed(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            if (!isCurrent(g)) return;
            final BluetoothGattCharacteristic copy = snapshot(ch, value);
            final BleDevice d = device;
            post(() -> {
                BleWrapperCallback<BleDevice> wrapper = options.bleWrapperCallback;
                if (wrapper != null) wrapper.onChanged(d, copy);
                BleNotifyCallback<BleDevice> cb = notifyCallbacks.get(copy.getUuid());
                if (cb != null) cb.onChanged(d, copy);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            if (!isCurrent(g)) return;
            final BleWriteCallback<BleDevice> cb = writeCallbacks.remove(ch.getUuid());
            final BluetoothGattCharacteristic copy = snapshot(ch, ch.getValue());
            final BleDevice d = device;
            post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    BleWrapperCallback<BleDevice> wrapper = options.bleWrapperCallback;
                    if (wrapper != null) wrapper.onWriteSuccess(d, copy);
                    if (cb != null) cb.onWriteSuccess(d, copy);
                } else if (cb != null) {
                    cb.onWriteFailed(d, status);
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value, int status) {
            read(g, ch, value, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            read(g, ch, ch.getValue(), status);
        }

        private void read(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value, int status) {
            if (!isCurrent(g)) return;
            final BleReadCallback<BleDevice> cb = readCallbacks.remove(ch.getUuid());
            final BluetoothGattCharacteristic copy = snapshot(ch, value);
            final BleDevice d = device;
            post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    BleWrapperCallback<BleDevice> wrapper = options.bleWrapperCallback;
                    if (wrapper != null) wrapper.onReadSuccess(d, copy);
                    if (cb != null) cb.onReadSuccess(d, copy);
                } else if (cb != null) {
                    cb.onReadFailed(d, status);
                }
            });
        }
    }
}
