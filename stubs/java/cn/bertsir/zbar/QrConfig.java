// Stand-in for zbar's QrConfig (cn.bertsir.zbar.QrConfig, the "zbar" QR-scanner library), which no
// registry here serves. Not a scanner: the Builder takes the setters the app calls and keeps their
// values by name (getOptions()); nothing here reads them, since the QrManager stand-in opens no
// camera.
package cn.bertsir.zbar;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class QrConfig {

    /**
     * Keeps each setter's value only by name, in a read-only copy of the Builder's map, unlike the
     * library's QrConfig, which holds each setting in its own field; nothing in this stub reads
     * these values.
     */
    private final Map<String, Object> options;

    private QrConfig(Map<String, Object> options) {
        this.options = Collections.unmodifiableMap(new LinkedHashMap<>(options));
    }

    /** The settings given to the Builder, by setter name without "set" (e.g. "desText"). */
    public Map<String, Object> getOptions() {
        return options;
    }

    public static class Builder {
        private final Map<String, Object> options = new LinkedHashMap<>();

        public Builder() {
        }

        public Builder setDesText(String value) {
            options.put("desText", value);
            return this;
        }

        public Builder setShowDes(boolean value) {
            options.put("showDes", value);
            return this;
        }

        public Builder setShowLight(boolean value) {
            options.put("showLight", value);
            return this;
        }

        public Builder setShowTitle(boolean value) {
            options.put("showTitle", value);
            return this;
        }

        public Builder setShowAlbum(boolean value) {
            options.put("showAlbum", value);
            return this;
        }

        public Builder setCornerColor(int value) {
            options.put("cornerColor", value);
            return this;
        }

        public Builder setLineColor(int value) {
            options.put("lineColor", value);
            return this;
        }

        public Builder setLineSpeed(int value) {
            options.put("lineSpeed", value);
            return this;
        }

        public Builder setScanType(int value) {
            options.put("scanType", value);
            return this;
        }

        public Builder setScanViewType(int value) {
            options.put("scanViewType", value);
            return this;
        }

        public Builder setCustombarcodeformat(int value) {
            options.put("custombarcodeformat", value);
            return this;
        }

        public Builder setPlaySound(boolean value) {
            options.put("playSound", value);
            return this;
        }

        public Builder setNeedCrop(boolean value) {
            options.put("needCrop", value);
            return this;
        }

        public Builder setIsOnlyCenter(boolean value) {
            options.put("isOnlyCenter", value);
            return this;
        }

        public Builder setTitleText(String value) {
            options.put("titleText", value);
            return this;
        }

        public Builder setTitleBackgroudColor(int value) {
            options.put("titleBackgroudColor", value);
            return this;
        }

        public Builder setTitleTextColor(int value) {
            options.put("titleTextColor", value);
            return this;
        }

        public Builder setShowZoom(boolean value) {
            options.put("showZoom", value);
            return this;
        }

        public Builder setAutoZoom(boolean value) {
            options.put("autoZoom", value);
            return this;
        }

        public Builder setFingerZoom(boolean value) {
            options.put("fingerZoom", value);
            return this;
        }

        public Builder setScreenOrientation(int value) {
            options.put("screenOrientation", value);
            return this;
        }

        public Builder setDoubleEngine(boolean value) {
            options.put("doubleEngine", value);
            return this;
        }

        public Builder setLooperScan(boolean value) {
            options.put("looperScan", value);
            return this;
        }

        public Builder setLooperWaitTime(int value) {
            options.put("looperWaitTime", value);
            return this;
        }

        public Builder setScanLineStyle(int value) {
            options.put("scanLineStyle", value);
            return this;
        }

        public Builder setAutoLight(boolean value) {
            options.put("autoLight", value);
            return this;
        }

        public Builder setShowVibrator(boolean value) {
            options.put("showVibrator", value);
            return this;
        }

        public QrConfig create() {
            return new QrConfig(options);
        }
    }
}
