// Stand-in for Adobe Pass AccessEnabler (not served): a plain TV provider sign-in against the API
// stand-in (stubs/api, 127.0.0.1:8765/adobe). setRequestor loads the requestor's provider list;
// selecting a provider answers with the API stand-in's login page, whose form redirects to the
// redirect URL once the user signs in; the authentication token (with the user metadata) and the
// media tokens come from the API stand-in, keyed by the device id. Every answer goes to the
// delegate, on a background thread, as the SDK's do.
package com.adobe.adobepass.accessenabler.api;

import android.content.Context;
import com.adobe.adobepass.accessenabler.api.AccessEnablerContext.Configuration;
import com.adobe.adobepass.accessenabler.api.AccessEnablerContext.Requestor;
import com.adobe.adobepass.accessenabler.api.AccessEnablerContext.StorageManager;
import com.adobe.adobepass.accessenabler.models.MetadataKey;
import com.adobe.adobepass.accessenabler.models.MetadataStatus;
import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.adobe.adobepass.accessenabler.services.individualization.IndividualizationService;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccessEnabler {
    /**
     * In this stub, every request goes to this fixed local server; Adobe Pass AccessEnabler talks
     * to Adobe's own authentication services instead.
     */
    static final String SERVER = "http://127.0.0.1:8765/adobe";
    private static final String NOT_AUTHENTICATED = "User not Authenticated";

    private static volatile IAccessEnablerDelegate delegate;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "AccessEnabler");
        thread.setDaemon(true);
        return thread;
    });

    private final String redirectUrl;

    private AccessEnabler(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public static class Factory {
        /**
         * This stub ignores the context and the software statement. The Adobe Pass factory uses
         * the software statement to register the application before any request.
         */
        public static AccessEnabler getInstance(Context context, String softwareStatement, String redirectUrl) {
            return new AccessEnabler(redirectUrl);
        }
    }

    public static void setDelegate(IAccessEnablerDelegate value) {
        delegate = value;
    }

    /**
     * This stub ignores spUrls. In Adobe Pass they name the service provider endpoints the
     * requestor is set up against.
     */
    public void setRequestor(String requestorId, ArrayList<String> spUrls) {
        EXECUTOR.execute(() -> {
            try {
                JSONArray list = new JSONObject(get("/config", requestorId, "")).getJSONArray("mvpds");
                ArrayList<Mvpd> mvpds = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) mvpds.add(new Mvpd(list.getJSONObject(i)));
                context().setConfiguration(new Configuration(new Requestor(requestorId), mvpds));
                delegate.setRequestorComplete(1);
            } catch (IOException | JSONException e) {
                delegate.setRequestorComplete(0);
            }
        });
    }

    public void checkAuthentication() {
        EXECUTOR.execute(() -> {
            if (storage().getAuthnToken() != null) delegate.setAuthenticationStatus(1, null);
            else delegate.setAuthenticationStatus(0, NOT_AUTHENTICATED);
        });
    }

    public void getAuthentication() {
        EXECUTOR.execute(() -> {
            if (storage().getAuthnToken() != null) delegate.setAuthenticationStatus(1, null);
            else delegate.displayProviderDialog(new ArrayList<>(context().getConfiguration().getMvpds()));
        });
    }

    public void setSelectedProvider(String mvpdId) {
        EXECUTOR.execute(() -> {
            Mvpd mvpd = mvpdId == null ? null : context().getConfiguration().findMvpd(mvpdId);
            if (mvpd == null) {
                storage().setCurrentMvpdId(null);
                delegate.setAuthenticationStatus(0, mvpdId == null ? "Provider not Selected" : "Unknown provider " + mvpdId);
                return;
            }
            storage().setCurrentMvpdId(mvpdId);
            delegate.navigateToUrl(SERVER + "/login?" + query(requestor(), "&mvpd=" + encode(mvpdId)
                    + "&redirect_uri=" + encode(redirectUrl)));
        });
    }

    public void getAuthenticationToken() {
        EXECUTOR.execute(() -> {
            try {
                JSONObject token = new JSONObject(get("/authn", requestor(), ""));
                storage().setAuthnToken(token);
                storage().setCurrentMvpdId(token.getString("mvpd"));
                delegate.setAuthenticationStatus(1, null);
            } catch (IOException | JSONException e) {
                storage().setAuthnToken(null);
                delegate.setAuthenticationStatus(0, e.getMessage());
            }
        });
    }

    public void getSelectedProvider() {
        EXECUTOR.execute(() -> {
            String mvpdId = storage().getCurrentMvpdId();
            delegate.selectedProvider(mvpdId == null ? null : context().getConfiguration().findMvpd(mvpdId));
        });
    }

    public void checkAuthorization(String resourceId) {
        EXECUTOR.execute(() -> {
            if (storage().getAuthnToken() == null) {
                delegate.tokenRequestFailed(resourceId, NOT_AUTHENTICATED, "Sign in with a TV provider first");
                return;
            }
            try {
                JSONObject answer = new JSONObject(get("/authz", requestor(), "&resource=" + encode(resourceId)));
                delegate.setToken(answer.getString("mediaToken"), resourceId);
            } catch (IOException | JSONException e) {
                delegate.tokenRequestFailed(resourceId, "Authorization failed", e.getMessage());
            }
        });
    }

    public void getMetadata(MetadataKey metadataKey) {
        EXECUTOR.execute(() -> {
            JSONObject token = storage().getAuthnToken();
            JSONObject metadata = token == null ? null : token.optJSONObject("metadata");
            String name = metadataKey.getArgument("user_metadata_name");
            Object value = metadata == null || name == null ? null : metadata.opt(name);
            delegate.setMetadataStatus(metadataKey, new MetadataStatus(value));
        });
    }

    public void logout() {
        EXECUTOR.execute(() -> {
            try {
                call("DELETE", "/authn", requestor(), "");
            } catch (IOException ignored) {
                // The local sign-in is cleared all the same.
            }
            storage().setAuthnToken(null);
            storage().setCurrentMvpdId(null);
            delegate.setAuthenticationStatus(0, NOT_AUTHENTICATED);
        });
    }

    private static AccessEnablerContext context() {
        return AccessEnablerContext.getAccessEnablerContext();
    }

    private static StorageManager storage() {
        return AccessEnablerContext.getAccessEnablerStorageManager();
    }

    private static String requestor() {
        Requestor requestor = context().getConfiguration().getRequestor();
        return requestor == null ? "" : requestor.getId();
    }

    private static String query(String requestorId, String more) {
        IndividualizationService.setupDevice();
        return "requestor=" + encode(requestorId) + "&device="
                + encode(IndividualizationService.getInstance().getDeviceId()) + more;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The body of a 2xx answer; any other answer throws with the server's message. */
    private static String get(String path, String requestorId, String more) throws IOException {
        return call("GET", path, requestorId, more);
    }

    private static String call(String method, String path, String requestorId, String more) throws IOException {
        HttpURLConnection connection =
                (HttpURLConnection) new URL(SERVER + path + "?" + query(requestorId, more)).openConnection();
        try {
            connection.setRequestMethod(method);
            int code = connection.getResponseCode();
            InputStream stream = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (stream != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = stream.read(buffer)) > 0; ) body.write(buffer, 0, n);
                stream.close();
            }
            if (code >= 300) throw new IOException(code + " " + body.toString("UTF-8"));
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
