// Stand-in for the kontakt.io Android SDK; see README.
package com.kontakt.sdk.android.ble.manager;

import android.content.Context;

public class ProximityManagerFactory {
    /**
     * Ignores the context and returns a bare manager.
     */
    public static ProximityManager create(Context context) {
        return new ProximityManager();
    }
}
