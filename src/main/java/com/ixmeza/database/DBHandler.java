/*
 * Stores the beacon list in SQLite behind static methods on one shared helper that init sets. The
 * first database access creates the table and fills it from a raw resource. After that, only
 * markFound changes data, and all reads go through query, which builds Device objects in deviceId
 * order.
 */
package com.ixmeza.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixmeza.R;

import java.util.ArrayList;
import java.util.Scanner;

public class DBHandler extends SQLiteOpenHelper {

    /**
     * Null until init runs, and every static method dereferences it, so each one throws
     * NullPointerException before then.
     */
    private static DBHandler dbHandler;
    private final Context context;

    private DBHandler(Context context) {
        super(context, "ixmeza.db", null, 1);
        this.context = context;
    }

    public static void init(Context context) {
        dbHandler = new DBHandler(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet, on the first readable or writable
        // open.
        db.execSQL("CREATE TABLE beacons (deviceId INTEGER PRIMARY KEY, beaconid TEXT UNIQUE, deviceLocationNo TEXT, deviceLocationName TEXT, found INTEGER DEFAULT 0)");
        Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.beacons));
        while (scanner.hasNextLine()) {
            // Each line needs exactly three comma-separated fields, in the order beaconid,
            // deviceLocationNo, deviceLocationName, and there is no quoting. deviceId is numbered
            // 1, 2, 3 in file order.
            db.execSQL("INSERT INTO beacons (beaconid, deviceLocationNo, deviceLocationName) VALUES (?, ?, ?)", scanner.nextLine().split(","));
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static ArrayList<Device> getAllBeacons() {
        return query(null);
    }

    public static ArrayList<Device> getFoundBeacon() {
        return query("found = 1");
    }

    // Returns the beacon it marks found, or null if unknown or found
    public static Device markFound(String uniqueId) {
        // Returns at most one row, since beaconid is UNIQUE. An unknown or already found id gives
        // an empty list and so null. The returned row is read before the update, which is why a
        // second call finds nothing.
        ArrayList<Device> devices = query("found = 0 AND beaconid = ?", uniqueId);
        if (devices.isEmpty()) {
            return null;
        }
        dbHandler.getWritableDatabase().execSQL("UPDATE beacons SET found = 1 WHERE beaconid = ?", new String[]{uniqueId});
        return devices.get(0);
    }

    private static ArrayList<Device> query(String selection, String... selectionArgs) {
        ArrayList<Device> devices = new ArrayList<>();
        // With no columns named, the cursor has every column in declared order, so indexes 0 to 3
        // match the reads below; found is not copied. A null selection returns all rows.
        try (Cursor cursor = dbHandler.getReadableDatabase().query("beacons", null, selection, selectionArgs, null, null, "deviceId")) {
            while (cursor.moveToNext()) {
                Device device = new Device();
                device.setDeviceId(cursor.getInt(0));
                device.setBeaconid(cursor.getString(1));
                device.setDeviceLocationNo(cursor.getString(2));
                device.setDeviceLocationName(cursor.getString(3));
                devices.add(device);
            }
        }
        return devices;
    }
}
