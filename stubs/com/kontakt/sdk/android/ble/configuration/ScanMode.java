// Stand-in for the kontakt.io Android SDK; see README.
package com.kontakt.sdk.android.ble.configuration;

public enum ScanMode {
    BALANCED
}
