// Stand-in for Adobe Pass AccessEnabler's context (not served): the requestor configuration set by
// setRequestor (its provider list) and the storage of the current provider and authentication token.
package com.adobe.adobepass.accessenabler.api;

import com.adobe.adobepass.accessenabler.models.Mvpd;
import java.util.ArrayList;
import org.json.JSONObject;

public class AccessEnablerContext {
    private static final AccessEnablerContext CONTEXT = new AccessEnablerContext();
    private static final StorageManager STORAGE = new StorageManager();

    private volatile Configuration configuration = new Configuration(null, new ArrayList<>());

    public static AccessEnablerContext getAccessEnablerContext() {
        return CONTEXT;
    }

    public static StorageManager getAccessEnablerStorageManager() {
        return STORAGE;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public static class Configuration {
        private final Requestor requestor;
        private final ArrayList<Mvpd> mvpds;

        Configuration(Requestor requestor, ArrayList<Mvpd> mvpds) {
            this.requestor = requestor;
            this.mvpds = mvpds;
        }

        public boolean getIsValid() {
            return requestor != null;
        }

        public Requestor getRequestor() {
            return requestor;
        }

        public ArrayList<Mvpd> getMvpds() {
            return mvpds;
        }

        Mvpd findMvpd(String id) {
            for (Mvpd mvpd : mvpds) {
                if (mvpd.getId().equals(id)) return mvpd;
            }
            return null;
        }
    }

    public static class Requestor {
        private final String id;

        Requestor(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    /** Keeps the current provider and the authentication token (its user metadata included). */
    public static class StorageManager {
        private volatile String currentMvpdId;
        private volatile JSONObject authnToken;

        public String getCurrentMvpdId() {
            return currentMvpdId;
        }

        public void setCurrentMvpdId(String currentMvpdId) {
            this.currentMvpdId = currentMvpdId;
        }

        JSONObject getAuthnToken() {
            return authnToken;
        }

        void setAuthnToken(JSONObject authnToken) {
            this.authnToken = authnToken;
        }
    }
}
