// Stand-in for the kontakt.io Android SDK; see README.
package com.kontakt.sdk.android.ble.manager.listeners;

import com.kontakt.sdk.android.common.profile.ISecureProfile;

import java.util.List;

public interface SecureProfileListener {
    void onProfileDiscovered(ISecureProfile profile);

    void onProfilesUpdated(List<ISecureProfile> list);

    void onProfileLost(ISecureProfile profile);
}
