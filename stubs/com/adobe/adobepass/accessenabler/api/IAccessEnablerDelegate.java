// Stand-in for Adobe Pass AccessEnabler's delegate interface (not served): the callbacks the
// sign-in stand-in (AccessEnabler) answers through.
package com.adobe.adobepass.accessenabler.api;

import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus;
import com.adobe.adobepass.accessenabler.models.Event;
import com.adobe.adobepass.accessenabler.models.MetadataKey;
import com.adobe.adobepass.accessenabler.models.MetadataStatus;
import com.adobe.adobepass.accessenabler.models.Mvpd;
import java.util.ArrayList;

public interface IAccessEnablerDelegate {
    void setRequestorComplete(int status);

    void setAuthenticationStatus(int status, String reason);

    void setToken(String token, String resourceId);

    void tokenRequestFailed(String resourceId, String reason, String details);

    void selectedProvider(Mvpd mvpd);

    void displayProviderDialog(ArrayList<Mvpd> mvpds);

    void navigateToUrl(String url);

    void setMetadataStatus(MetadataKey metadataKey, MetadataStatus metadataStatus);

    void preauthorizedResources(ArrayList<String> resources);

    void sendTrackingData(Event event, ArrayList<String> data);

    void status(AdvancedStatus advancedStatus);
}
