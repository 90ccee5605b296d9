/*
 * Shows the beacon search screen: a pulsing animation, a found/total count and the names of the
 * beacons found. onCreateView starts the pulse, asks for Bluetooth to be enabled if it is off, and
 * builds the broadcast receiver. onResume reads both beacon lists from DBHandler and registers the
 * receiver for the "com.ixmeza" action, and onPause unregisters it, so broadcasts are handled only
 * while the fragment is resumed. Each broadcast carries a location number and a device id. These
 * become the arguments of a new FoundFragment, unless a fragment tagged "Found Screen" already
 * exists.
 */
package com.ixmeza.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmeza.R;
import com.ixmeza.activity.HomeScreen;
import com.ixmeza.database.DBHandler;
import com.ixmeza.database.Device;
import com.ixmeza.helper.BlueToothStatus;
import com.ixmeza.helper.ChangeTypeFace;

import java.util.ArrayList;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class SearchFragment extends Fragment {

    @BindView(R.id.totalLayout)
    RelativeLayout totalLayout;
    @BindView(R.id.beaconFoundTv)
    TextView beaconFoundTv;
    @BindView(R.id.beacon1)
    TextView beacon1;
    @BindView(R.id.pulsator)
    PulsatorLayout pulsator;

    Activity mActivity;
    private static String TAG = HomeScreen.class.getSimpleName();
    BluetoothAdapter mBluetoothAdapter;
    /**
     * This field is replaced on every onCreateView, and the same instance must be registered in
     * onResume and unregistered in onPause.
     */
    private static BroadcastReceiver receiver;

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);

        mActivity = getActivity();

        pulsator.start();
        if (!BlueToothStatus.getBluetoothStatus()) {
            enableBluetooth();
        }

        ChangeTypeFace.overrideQuicksandLightFont(mActivity, totalLayout);

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String deviceLocationNo = intent.getStringExtra("deviceLocationNo");
                // A missing deviceId extra reads as 0.
                int deviceId = intent.getIntExtra("deviceId", 0);
                Log.e(TAG, "--->" + deviceLocationNo);
                Log.e(TAG, "--->" + deviceId);
                // An existing "Found Screen" fragment is reused as it is and keeps its earlier
                // arguments, not the new beacon's.
                Fragment fragment = getFragmentManager().findFragmentByTag("Found Screen");
                if (fragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceLocationNo", deviceLocationNo);
                    // The id travels as a string in the bundle, so 7 becomes "7".
                    bundle.putString("deviceId", String.valueOf(deviceId));
                    fragment = new FoundFragment();
                    fragment.setArguments(bundle);
                }
                ((HomeScreen) mActivity).replaceFragment(fragment);
            }
        };


        return view;
    }


    private void enableBluetooth() {

        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The system shows the Bluetooth enable prompt, and request code 1 tags its result.
        startActivityForResult(enableBtIntent, 1);

    }

    @Override
    public void onResume() {
        super.onResume();
        ArrayList<Device> foundBeacons = DBHandler.getFoundBeacon();
        ArrayList<Device> allBeacons = DBHandler.getAllBeacons();
        Log.e(TAG, "-Size->" + foundBeacons.size());
        // Shows found over total; for example, 2 found of 5 stored beacons reads "2/5".
        beaconFoundTv.setText(foundBeacons.size()+"/"+allBeacons.size());
        StringBuilder stringBuilder = new StringBuilder();
        if (foundBeacons.size() > 0) {
            for (int i = 0; i < foundBeacons.size(); i++) {
                // The first name gets no leading newline, so two beacons A and B read "- A\n- B".
                if (i == 0) {
                    stringBuilder.append("- " + foundBeacons.get(i).getDeviceLocationName());
                } else {
                    stringBuilder.append("\n- " + foundBeacons.get(i).getDeviceLocationName());
                }
            }
            beacon1.setVisibility(View.VISIBLE);
            beacon1.setText(stringBuilder);
        } else {
            // With no found beacons, the list view is hidden instead of left empty.
            beacon1.setVisibility(View.GONE);
        }
        mActivity.registerReceiver(receiver, new IntentFilter("com.ixmeza"));
    }

    @Override
    public void onPause() {
        super.onPause();
        mActivity.unregisterReceiver(receiver);

    }
}
