// Stand-in for BleLib's (cn.com.heaton.blelibrary) BleDevice: a remote BLE device known by its
// address, with the connection state that Ble keeps up to date. Parcelable (passed to services in
// intents) and Gson-serialisable (DataRepository stores it as JSON; the connection state is not
// stored, so a device read back is disconnected until Ble connects it).
package cn.com.heaton.blelibrary.ble.model;

import android.bluetooth.BluetoothProfile;
import android.os.Parcel;
import android.os.Parcelable;

public class BleDevice implements Parcelable {
    private String bleAddress;
    private String bleName;
    /** One of BluetoothProfile.STATE_DISCONNECTED / STATE_CONNECTING / STATE_CONNECTED. */
    private transient int connectionState = BluetoothProfile.STATE_DISCONNECTED;
    /** App-side mark: the device is bound to an equipment entry. */
    private boolean hasAdd;

    public BleDevice(String bleAddress, String bleName) {
        this.bleAddress = bleAddress;
        this.bleName = bleName;
    }

    protected BleDevice(Parcel in) {
        bleAddress = in.readString();
        bleName = in.readString();
        connectionState = in.readInt();
        hasAdd = in.readInt() != 0;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public String getBleName() {
        return bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public int getConnectionState() {
        return connectionState;
    }

    /** Set by Ble as the connection progresses. */
    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

    public boolean isConnected() {
        return connectionState == BluetoothProfile.STATE_CONNECTED;
    }

    public boolean isConnecting() {
        return connectionState == BluetoothProfile.STATE_CONNECTING;
    }

    public boolean isDisconnected() {
        return connectionState == BluetoothProfile.STATE_DISCONNECTED;
    }

    public boolean getHasAdd() {
        return hasAdd;
    }

    public void setHasAdd(boolean hasAdd) {
        this.hasAdd = hasAdd;
    }

    /** Two BleDevice objects are the same device when their addresses match. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BleDevice)) return false;
        String other = ((BleDevice) o).bleAddress;
        return bleAddress == null ? other == null : bleAddress.equals(other);
    }

    @Override
    public int hashCode() {
        return bleAddress == null ? 0 : bleAddress.hashCode();
    }

    @Override
    public String toString() {
        return "BleDevice{" + bleName + ", " + bleAddress + ", state=" + connectionState + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bleAddress);
        dest.writeString(bleName);
        dest.writeInt(connectionState);
        dest.writeInt(hasAdd ? 1 : 0);
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}
