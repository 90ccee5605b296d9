/*
 * Reports whether Bluetooth is usable; this is false when there is no adapter or when it is
 * switched off.
 */
package com.ixmeza.helper;

import android.bluetooth.BluetoothAdapter;

public class BlueToothStatus {

    public static boolean getBluetoothStatus() {
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }
}
