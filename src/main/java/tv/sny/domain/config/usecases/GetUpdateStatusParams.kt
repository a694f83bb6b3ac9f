/*
 * Carries the installed version code that the update check compares.
 */
package tv.sny.domain.config.usecases

data class GetUpdateStatusParams(
    val versionCode: Int,
)
