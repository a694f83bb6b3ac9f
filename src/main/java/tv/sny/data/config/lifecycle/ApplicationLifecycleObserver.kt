/*
 * Exposes one Boolean check that ConfigRepositoryImpl ORs into its refresh decision.
 */
package tv.sny.data.config.lifecycle

interface ApplicationLifecycleObserver {
    fun checkFirstTimeOnForeground(): Boolean
}
