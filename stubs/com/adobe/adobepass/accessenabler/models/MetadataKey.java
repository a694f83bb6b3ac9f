// Stand-in for Adobe Pass AccessEnabler's MetadataKey (not served): a key kind with named
// arguments, such as the user metadata name.
package com.adobe.adobepass.accessenabler.models;

import android.util.Pair;
import java.util.ArrayList;

public class MetadataKey {
    private final int key;
    private final ArrayList<Pair<String, String>> arguments = new ArrayList<>();

    public MetadataKey(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    public void addArgument(Pair<String, String> argument) {
        arguments.add(argument);
    }

    public String getArgument(String name) {
        for (Pair<String, String> argument : arguments) {
            if (argument.first.equals(name)) return argument.second;
        }
        return null;
    }
}
