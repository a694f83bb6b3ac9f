// Stand-in for Adobe Pass AccessEnabler's IndividualizationService (not served): the device id the
// sign-in stand-in and the API stand-in key a device's sign-in by.
package com.adobe.adobepass.accessenabler.services.individualization;

import java.util.UUID;

public class IndividualizationService {
    private static final IndividualizationService INSTANCE = new IndividualizationService();

    private String deviceId;

    public static IndividualizationService getInstance() {
        return INSTANCE;
    }

    public static synchronized void setupDevice() {
        if (INSTANCE.deviceId == null) INSTANCE.deviceId = UUID.randomUUID().toString();
    }

    public String getDeviceId() {
        return deviceId;
    }
}
