/*
 * Shows the location-permission screen and passes both of its taps to the hosting HomeScreen
 * activity. The layout is inflated and its views are bound before any listener uses them. The host
 * is cast to HomeScreen on every click, so the fragment only works inside that activity.
 */
package com.ixmeza.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmeza.R;
import com.ixmeza.activity.HomeScreen;
import com.ixmeza.helper.ChangeTypeFace;

public class PermissionFragment extends Fragment {

    private static String TAG = PermissionFragment.class.getSimpleName();
    Activity mActivity;

    @BindView(R.id.totalLayout)
    LinearLayout totalLayout;
    @BindView(R.id.locationLabel)
    TextView locationLabel;
    @BindView(R.id.tapHere)
    TextView tapHere;


    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission, container, false);
        ButterKnife.bind(this, view);

        // The activity reference is captured once here, and the click listeners use it later.
        mActivity = getActivity();

        // Applies the Quicksand light font to the views under the root layout.
        ChangeTypeFace.overrideQuicksandLightFont(mActivity, totalLayout);

        locationLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeScreen) mActivity).checkAndRequestPermissions();
            }
        });

        // The host's location status is changed first, and then permissions are checked and
        // requested again.
        tapHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeScreen) mActivity).changeLocationStatus();
                ((HomeScreen) mActivity).checkAndRequestPermissions();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onPause() {
        super.onPause();
    }

}
