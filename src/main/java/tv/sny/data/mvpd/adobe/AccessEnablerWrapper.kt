/*
 * A thin wrapper around an AccessEnabler instance. Most calls forward directly and return Unit, so
 * no result comes back through this class. The delegate is set statically on the AccessEnabler
 * class. Configuration validity, the requestor id and the current MVPD id are read from the global
 * AccessEnablerContext rather than from the wrapped instance. The device id comes from the
 * IndividualizationService singleton.
 */
package tv.sny.data.mvpd.adobe

import android.util.Pair
import com.adobe.adobepass.accessenabler.api.AccessEnabler
import com.adobe.adobepass.accessenabler.api.AccessEnablerContext
import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate
import com.adobe.adobepass.accessenabler.models.MetadataKey
import com.adobe.adobepass.accessenabler.services.individualization.IndividualizationService

class AccessEnablerWrapper(
    private val accessEnabler: AccessEnabler,
    private val spUrl: String? = null,
) {

    fun checkAuthentication() {
        accessEnabler.checkAuthentication()
    }

    fun getAuthentication() {
        accessEnabler.getAuthentication()
    }

    fun getAuthToken() {
        accessEnabler.getAuthenticationToken()
    }

    fun checkAuthorization(resourceId: String) {
        accessEnabler.checkAuthorization(resourceId)
    }

    fun setSelectedProvider(mvpdId: String?) {
        accessEnabler.setSelectedProvider(mvpdId)
    }

    fun getSelectedProvider() {
        accessEnabler.getSelectedProvider()
    }

    fun setDelegate(delegate: IAccessEnablerDelegate) {
        // This registers the delegate on the AccessEnabler class itself, not on the wrapped
        // accessEnabler instance.
        AccessEnabler.setDelegate(delegate)
    }

    fun logout() {
        accessEnabler.logout()
    }

    /**
     * This reads from the shared context configuration, so the result does not depend on which
     * wrapper instance asks.
     */
    fun isConfigurationValid(): Boolean {
        return AccessEnablerContext.getAccessEnablerContext().configuration.getIsValid()
    }

    fun getMetadata(key: String) {
        val metadataKey = MetadataKey(3)
        // The requested key travels as a named argument pair. For example, a key of "zip" becomes
        // Pair("user_metadata_name", "zip").
        metadataKey.addArgument(
            Pair(METADATA_ARG_USER_META, key)
        )
        accessEnabler.getMetadata(metadataKey)
    }

    fun getDeviceId(): String {
        // This calls setupDevice only when the singleton has no id yet, then reads the id again
        // from the singleton.
        return if (IndividualizationService.getInstance().deviceId == null) {
            IndividualizationService.setupDevice()
            IndividualizationService.getInstance().deviceId
        } else {
            IndividualizationService.getInstance().deviceId
        }
    }

    fun getRequestor(): String {
        return AccessEnablerContext.getAccessEnablerContext().configuration.requestor.id
    }

    fun setRequestor(value: String) {
        // When spUrl is given, it is passed as a one-element list; without it, null is passed.
        accessEnabler.setRequestor(value, spUrl?.let { arrayListOf(it) })
    }

    /**
     * This property is backed by the context's storage manager rather than by a field in this
     * wrapper; both reads and writes go straight through.
     */
    var currentMvpdId: String?
        get() {
            return AccessEnablerContext.getAccessEnablerStorageManager().currentMvpdId
        }
        set(value) {
            AccessEnablerContext.getAccessEnablerStorageManager()
                .currentMvpdId = value
        }
}
