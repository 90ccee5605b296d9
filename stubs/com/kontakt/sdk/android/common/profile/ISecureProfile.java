// Stand-in for the kontakt.io Android SDK; see README.
package com.kontakt.sdk.android.common.profile;

public interface ISecureProfile {
    /**
     * Only getUniqueId here; the SDK interface has many more getters.
     */
    String getUniqueId();
}
