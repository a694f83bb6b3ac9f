// Stand-in for Adobe Pass AccessEnabler's MetadataStatus (not served): the value of one user
// metadata entry, null when the user has none.
package com.adobe.adobepass.accessenabler.models;

public class MetadataStatus {
    private final Object userMetadataResult;

    public MetadataStatus(Object userMetadataResult) {
        this.userMetadataResult = userMetadataResult;
    }

    public Object getUserMetadataResult() {
        return userMetadataResult;
    }

    @Override
    public String toString() {
        return "MetadataStatus(userMetadataResult=" + userMetadataResult + ")";
    }
}
