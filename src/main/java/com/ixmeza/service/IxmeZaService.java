/*
 * Background service that scans for Kontakt secure-profile beacons and broadcasts each newly found
 * one. onCreate builds and configures the proximity manager. onStartCommand connects and starts
 * scanning only on its first call, and onDestroy stops scanning and disconnects. The unique id of
 * each discovered profile goes to DBHandler.markFound. When that returns a device, its location
 * number and id are sent on the shared "com.ixmeza" intent, which SearchFragment listens for.
 */
package com.ixmeza.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.ixmeza.database.DBHandler;
import com.ixmeza.database.Device;
import com.kontakt.sdk.android.ble.configuration.ScanMode;
import com.kontakt.sdk.android.ble.configuration.ScanPeriod;
import com.kontakt.sdk.android.ble.connection.OnServiceReadyListener;
import com.kontakt.sdk.android.ble.manager.ProximityManager;
import com.kontakt.sdk.android.ble.manager.ProximityManagerFactory;
import com.kontakt.sdk.android.ble.manager.listeners.SecureProfileListener;
import com.kontakt.sdk.android.common.profile.ISecureProfile;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class IxmeZaService extends Service {


    private ProximityManager proximityManager;

    private static String TAG = "Event Service";
    private boolean isRunning;

    /**
     * One intent object is reused for every broadcast, and each setData overwrites both extras
     * before sending.
     */
    private Intent intent;
    private static Thread thread;
    // Idles in ten-second steps until interrupted
    Runnable myRunnable = new Runnable() {
        public void run() {
            try{
                while(true){
                    Thread.sleep(10*1000);
                }
            }catch (InterruptedException e){
                Log.e(TAG,""+e);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        intent = new Intent("com.ixmeza");
        thread = new Thread(myRunnable);

        proximityManager = ProximityManagerFactory.create(this);
        setupProximityManager();

        // Cleared here so that the first onStartCommand starts scanning.
        isRunning = false;
    }

    private void setupProximityManager(){
        Log.e("Error ===> ","Setting Proximity Manager");
        // Uses the ranging scan period and balanced mode, with device update callbacks every 2
        // seconds (2000 ms).
        proximityManager.configuration()
                .scanPeriod(ScanPeriod.RANGING)
                .scanMode(ScanMode.BALANCED)
                .deviceUpdateCallbackInterval(TimeUnit.SECONDS.toMillis(2));

        proximityManager.setSecureProfileListener(createSecureProfileListener());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Later start commands skip this step, so repeated startService calls connect only once.
        if (!isRunning) {
            startScanning();
            isRunning = true;
        }

        // START_STICKY asks the system to recreate the service after it has been killed.
        return Service.START_STICKY;
    }


    private void startScanning() {
        Log.e(TAG + "==> ", "Start scanning");
        proximityManager.connect(new OnServiceReadyListener() {
            @Override
            public void onServiceReady() {
                // Scanning begins only after the SDK reports the service ready, and the check
                // avoids starting a second scan if one is already running.
                if (!proximityManager.isScanning())
                    proximityManager.startScanning();
            }
        });
    }

    private SecureProfileListener createSecureProfileListener() {
        return new SecureProfileListener() {
            @Override
            public void onProfileDiscovered(ISecureProfile profile) {
                Log.e(TAG, "-->Discovered: " + profile.getUniqueId());
                // Updates and losses change nothing here; only a discovery can mark a beacon as
                // found.
                updateLocation(profile.getUniqueId());

            }

            @Override
            public void onProfilesUpdated(List<ISecureProfile> list) {

            }

            @Override
            public void onProfileLost(ISecureProfile profile) {
                Log.e(TAG, "-->Lost: " + profile.getUniqueId());

            }
        };
    }

    private void setData(Device device) {
        intent.putExtra("deviceLocationNo", device.getDeviceLocationNo());
        intent.putExtra("deviceId", device.getDeviceId());
        sendBroadcast(intent);
    }

    private void updateLocation(String uniqueId){
        Device device = DBHandler.markFound(uniqueId);
        // A null from markFound sends no broadcast.
        if (device != null) {
            setData(device);
        }
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "Service Stopped");
        // Scanning stops before the manager disconnects.
        stopScanning();
        proximityManager.disconnect();
        thread.interrupt();
        super.onDestroy();
    }

    private void stopScanning() {
        if (proximityManager.isScanning()) {
            proximityManager.stopScanning();
            Log.e(TAG, "===> Scanning stopped");
        }
    }
}
