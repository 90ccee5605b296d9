/*
 * Chooses and switches the screens in one container. The search screen, together with the
 * background IxmeZaService, appears only while fine location is granted and location is on;
 * otherwise the permission screen shows. The public methods are entry points for fragments, and a
 * permission result reruns the same check.
 */
package com.ixmeza.activity;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import com.ixmeza.R;
import com.ixmeza.fragment.PermissionFragment;
import com.ixmeza.fragment.SearchFragment;
import com.ixmeza.helper.Services;
import com.ixmeza.service.IxmeZaService;

public class HomeScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        if (!showSearchScreen()) {
            replaceFragment(new PermissionFragment());
        }
    }

    /**
     * Checks both conditions anew on each call and returns whether the search screen went up. The
     * service starts only if it is not already running.
     */
    private boolean showSearchScreen() {
        if (checkSelfPermission(ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || !Services.isLocationEnabled(this)) {
            return false;
        }
        replaceFragment(new SearchFragment());
        if (!Services.isMyServiceRunning(this, IxmeZaService.class)) {
            startService(new Intent(this, IxmeZaService.class));
        }
        return true;
    }

    public void checkAndRequestPermissions() {
        if (checkSelfPermission(ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{ACCESS_FINE_LOCATION}, 1);
        } else {
            showSearchScreen();
        }
    }

    /**
     * Ignores its arguments and rechecks permission itself, so a denial keeps the permission
     * screen in place.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        showSearchScreen();
    }

    public void changeLocationStatus() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Only a replacement of a SearchFragment is stacked. Back from the found screen therefore
     * returns to search, but Back never returns to the permission screen.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction().replace(R.id.container, fragment);
        if (getFragmentManager().findFragmentById(R.id.container) instanceof SearchFragment) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
