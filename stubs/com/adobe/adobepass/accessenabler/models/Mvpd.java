// Stand-in for Adobe Pass AccessEnabler's Mvpd model (not served): one TV provider of the
// requestor's configuration, read from the API stand-in's provider list.
package com.adobe.adobepass.accessenabler.models;

import org.json.JSONObject;

public class Mvpd {
    private final JSONObject json;

    public Mvpd(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return json.optString("id");
    }

    public String getDisplayName() {
        return json.optString("displayName");
    }

    public String getLogoUrl() {
        return json.optString("logoUrl");
    }

    public boolean getForegroundLogout() {
        return json.optBoolean("foregroundLogout");
    }

    public boolean hasAuthPerAggregator() {
        return json.optBoolean("authPerAggregator");
    }

    public boolean hasPassiveAuthnEnabled() {
        return json.optBoolean("passiveAuthnEnabled");
    }

    public boolean isTempPass() {
        return json.optBoolean("tempPass");
    }

    public boolean isProxy() {
        return json.optBoolean("proxy");
    }

    public boolean getiFrameRequired() {
        return json.optBoolean("iFrameRequired");
    }

    public int getiFrameWidth() {
        return json.optInt("iFrameWidth");
    }

    public int getiFrameHeight() {
        return json.optInt("iFrameHeight");
    }
}
