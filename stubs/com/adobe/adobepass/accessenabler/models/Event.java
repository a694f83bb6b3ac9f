// Stand-in for Adobe Pass AccessEnabler's tracking Event (not served); the stand-in sends none.
package com.adobe.adobepass.accessenabler.models;

public class Event {
}
