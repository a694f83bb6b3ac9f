// Stand-in for Adobe Pass AccessEnabler's AdvancedStatus (not served); the stand-in sends none.
package com.adobe.adobepass.accessenabler.api.callback.model;

public class AdvancedStatus {
}
