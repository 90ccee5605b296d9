/*
 * Robolectric tests cover the whole flow: HomeScreen choosing the permission or search screen, the
 * search counts, IxmeZaService turning ProximityManager sightings into broadcasts and the found
 * screen, the beacon store and the font. start sets permission and location mode, then builds a
 * new activity. screen drains the main looper so committed fragment transactions have run before
 * the container is read. putInRange hands a beacon id to every scanning manager. The expected
 * counts assume each test begins with no beacon found.
 */
package com.ixmeza;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.ixmeza.activity.HomeScreen;
import com.ixmeza.database.DBHandler;
import com.ixmeza.fragment.*;
import com.ixmeza.service.IxmeZaService;
import com.kontakt.sdk.android.ble.manager.ProximityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

@RunWith(RobolectricTestRunner.class)
public class BeaconHuntTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HomeScreen activity;

    private HomeScreen start(boolean permitted, boolean locationOn) {
        if (permitted) {
            shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        }
        // 3 is LOCATION_MODE_HIGH_ACCURACY and 0 is LOCATION_MODE_OFF. The permission grant above
        // stays on the application shadow for the rest of the test.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, locationOn ? 3 : 0);
        return activity = Robolectric.setupActivity(HomeScreen.class);
    }

    private Object screen() {
        ShadowLooper.idleMainLooper();
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startsOnPermissionScreenUntilPermittedWithLocationOn() {
        start(true, false);
        assertTrue(screen() instanceof PermissionFragment);
        // A second activity in the same test: the grant still holds, so only the location mode
        // differs.
        start(true, true);
        assertTrue(screen() instanceof SearchFragment);
        assertEquals(IxmeZaService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void permissionScreenAsksOpensLocationSettingsAndShowsSearchOnlyOnceGranted() {
        // The test expects a click on locationLabel to request the permission and one on tapHere
        // to open location settings; Robolectric records the request as a started activity.
        start(false, true).findViewById(R.id.locationLabel).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.tapHere).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // HomeScreen ignores the result arguments, hence the nulls; without the grant the
        // permission screen stays.
        activity.onRequestPermissionsResult(1, null, null);
        assertTrue(screen() instanceof PermissionFragment);
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(1, null, null);
        assertTrue(screen() instanceof SearchFragment);
        assertNotNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void searchScreenPulsesCountsFoundBeaconsAndAsksForBluetooth() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ShadowChoreographer.setPaused(true); // else Robolectric ends the pulse at once
        // Marked before start, so the first count on the search screen already sees two of the
        // three beacons.
        DBHandler.markFound("a1B2");
        DBHandler.markFound("e5F6");
        start(true, true);
        screen();
        assertTrue(((PulsatorLayout) activity.findViewById(R.id.pulsator)).isStarted());
        assertEquals("2/3", text(R.id.beaconFoundTv));
        // Found names come in deviceId order, one per line, each with a leading dash.
        assertEquals("- Main Entrance\n- Cafeteria", text(R.id.beacon1));
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void serviceAnnouncesEachListedBeaconOnceUntilStopped() {
        // connections is static and carries over between tests, so the check compares against its
        // value here rather than zero.
        int connections = ProximityManager.connections;
        // Two start commands on one service; the single broadcast and the restored count after
        // destroy show that this leaves no second listener or connection.
        var service = Robolectric.buildService(IxmeZaService.class).create().startCommand(0, 1).startCommand(0, 2);
        ProximityManager.putInRange("c3D4");
        // A repeated sighting and an id missing from the table must add no broadcast.
        ProximityManager.putInRange("c3D4");
        ProximityManager.putInRange("unknown");
        service.destroy();
        assertEquals(connections, ProximityManager.connections);
        // Sent after destroy; the single broadcast counted below shows it went unheard.
        ProximityManager.putInRange("a1B2");
        var broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals(1, broadcasts.size());
        // c3D4 is the second row, so its deviceId is 2 and its deviceLocationNo is the text "2".
        assertEquals("2", broadcasts.get(0).getStringExtra("deviceLocationNo"));
        assertEquals(2, broadcasts.get(0).getIntExtra("deviceId", 0));
    }

    @Test
    public void foundBeaconShowsFoundScreenAndBackShowsNewCount() {
        start(true, true);
        screen();
        assertEquals("0/3", text(R.id.beaconFoundTv));
        // With nothing found, the list of names is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.beacon1).getVisibility());
        Robolectric.buildService(IxmeZaService.class).create().startCommand(0, 1);
        // The sighting marks the beacon found and brings up FoundFragment, replacing the search
        // screen onto the back stack.
        ProximityManager.putInRange("c3D4");
        assertTrue(screen() instanceof FoundFragment);
        assertEquals("You found location 2!", text(R.id.locationFound));
        // Back; Robolectric's onBackPressed only finishes
        activity.getFragmentManager().popBackStack();
        // Popping restores the search screen, which rebuilds its view and reads the store again.
        assertTrue(screen() instanceof SearchFragment);
        assertEquals("1/3", text(R.id.beaconFoundTv));
        assertEquals("- Library", text(R.id.beacon1));
    }

    @Test
    public void beaconStoreIsFilledFromItsDataFileAndMarksBeaconsFoundOnce() {
        // Index 2 is the third line of the data file, since queries sort by deviceId.
        var cafeteria = DBHandler.getAllBeacons().get(2);
        assertEquals("Cafeteria", cafeteria.getDeviceLocationName());
        // The first mark returns the row; the second finds it already found.
        assertEquals(cafeteria, DBHandler.markFound("e5F6"));
        assertNull(DBHandler.markFound("e5F6"));
        assertEquals(java.util.List.of(cafeteria), DBHandler.getFoundBeacon());
    }

    @Test
    public void screensUseQuicksandLight() {
        // Neither permission nor location is set, so the permission screen shows, and its tapHere
        // label must carry the font.
        start(false, false);
        screen();
        TextView label = activity.findViewById(R.id.tapHere);
        assertEquals("fonts/Quicksand-Light.ttf", shadowOf(label.getTypeface()).getFontDescription().getFamilyName());
    }
}
