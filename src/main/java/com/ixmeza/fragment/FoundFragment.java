/*
 * Shows which location was just found. It puts the deviceLocationNo argument into the
 * location_found string, in Quicksand Light, after ButterKnife.bind has filled locationFound.
 */
package com.ixmeza.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmeza.R;
import com.ixmeza.helper.ChangeTypeFace;

public class FoundFragment extends Fragment {

    @BindView(R.id.locationFound)
    TextView locationFound;

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_found, container, false);
        ButterKnife.bind(this, view);

        ChangeTypeFace.overrideQuicksandLightFont(getActivity(), locationFound);
        // Needs an arguments bundle; without one getArguments() returns null and this throws. With
        // deviceLocationNo "2" the text reads "You found location 2!".
        locationFound.setText(getString(R.string.location_found, getArguments().getString("deviceLocationNo")));

        return view;
    }
}
