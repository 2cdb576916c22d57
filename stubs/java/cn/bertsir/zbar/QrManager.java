// Stand-in for zbar's QrManager (cn.bertsir.zbar.QrManager), which no registry here serves.
// Not a scanner: there is no camera here. QrManager.getInstance().init(config).startScan(activity,
// callback) records the callback as the scan in progress; the scan's result is handed in with
// QrManager.getInstance().deliverScanResult("text") (a test, or anything standing in for the
// camera), which calls the waiting callback once, on the main thread, with a ScanResult holding
// that text.
package cn.bertsir.zbar;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class QrManager {

    public interface OnScanResultCallback {
        void onScanSuccess(ScanResult result);
    }

    /** What a scan read. */
    public static class ScanResult {
        private final String content;

        public ScanResult(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    private static final QrManager INSTANCE = new QrManager();

    private QrConfig config;
    private OnScanResultCallback pending;

    private QrManager() {
    }

    public static QrManager getInstance() {
        return INSTANCE;
    }

    public QrManager init(QrConfig config) {
        this.config = config;
        return this;
    }

    public QrConfig getConfig() {
        return config;
    }

    /** Starts a scan: the callback waits for deliverScanResult(). A later scan replaces it. */
    public void startScan(Activity activity, OnScanResultCallback callback) {
        synchronized (this) {
            pending = callback;
        }
    }

    /** Whether a scan is waiting for its result. */
    public synchronized boolean isScanning() {
        return pending != null;
    }

    /**
     * Hands the scan in progress its result. Returns false (and does nothing) when no scan waits.
     * On the main thread the callback runs before this returns; otherwise it is posted there.
     */
    public boolean deliverScanResult(String content) {
        final OnScanResultCallback callback;
        synchronized (this) {
            callback = pending;
            pending = null;
        }
        if (callback == null) {
            return false;
        }
        final ScanResult result = new ScanResult(content);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onScanSuccess(result);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onScanSuccess(result);
                }
            });
        }
        return true;
    }
}
