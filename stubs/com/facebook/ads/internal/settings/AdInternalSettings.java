// Stand-in for the Facebook Audience Network SDK, written for this build; not the real SDK.
package com.facebook.ads.internal.settings;

import java.util.ArrayList;
import java.util.List;

public class AdInternalSettings {
    public static final List<String> testDevices = new ArrayList<>();

    public static void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }
}
