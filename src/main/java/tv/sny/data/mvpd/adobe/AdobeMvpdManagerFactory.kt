/*
 * Builds a fresh AdobeMvpdManager from the shared Context and MvpdDataStore, fulfilling the
 * MvpdManager.Factory contract.
 */
package tv.sny.data.mvpd.adobe

import android.content.Context
import tv.sny.data.mvpd.MvpdManager
import tv.sny.data.mvpd.store.MvpdDataStore

class AdobeMvpdManagerFactory(
    private val context: Context,
    private val mvpdDataStore: MvpdDataStore
) : MvpdManager.Factory {

    /**
     * Nothing is cached, so each call yields a separate manager.
     */
    override fun create(): MvpdManager {
        return AdobeMvpdManager(
            context,
            mvpdDataStore
        )
    }
}
