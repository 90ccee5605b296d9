package com.ixmeza.helper;

import android.bluetooth.BluetoothAdapter;

public class BlueToothStatus {

    public static boolean getBluetoothStatus() {
        boolean status = false;
        final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled())
            status = true;
        else {
            status = false;
        }
        return status;
    }
}
