// Stand-in for the kontakt.io Android SDK; see README.
package com.kontakt.sdk.android.ble.manager;

import com.kontakt.sdk.android.ble.configuration.ScanMode;
import com.kontakt.sdk.android.ble.configuration.ScanPeriod;
import com.kontakt.sdk.android.ble.connection.OnServiceReadyListener;
import com.kontakt.sdk.android.ble.manager.listeners.SecureProfileListener;

import java.util.ArrayList;
import java.util.List;

public class ProximityManager {

    private static final List<ProximityManager> scanning = new ArrayList<>();
    public static int connections;
    private SecureProfileListener listener;

    /**
     * Test-only trigger, not in the SDK: reports this id to the listener of every scanning
     * manager.
     */
    public static void putInRange(String uniqueId) {
        for (ProximityManager manager : new ArrayList<>(scanning)) {
            manager.listener.onProfileDiscovered(() -> uniqueId);
        }
    }

    public ProximityManager configuration() {
        return this;
    }

    public ProximityManager scanPeriod(ScanPeriod scanPeriod) {
        return this;
    }

    public ProximityManager scanMode(ScanMode scanMode) {
        return this;
    }

    public ProximityManager deviceUpdateCallbackInterval(long millis) {
        return this;
    }

    public void setSecureProfileListener(SecureProfileListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back at once, unlike the SDK, which waits for its service.
     */
    public void connect(OnServiceReadyListener onServiceReadyListener) {
        connections++;
        onServiceReadyListener.onServiceReady();
    }

    public void disconnect() {
        connections--;
    }

    public boolean isScanning() {
        return scanning.contains(this);
    }

    public void startScanning() {
        scanning.add(this);
    }

    public void stopScanning() {
        scanning.remove(this);
    }
}
