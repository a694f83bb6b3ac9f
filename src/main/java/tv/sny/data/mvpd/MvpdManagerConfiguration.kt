/*
 * Immutable settings bundle; nonProductionEnvironment is optional and defaults to null.
 */
package tv.sny.data.mvpd

data class MvpdManagerConfiguration(
    val softwareStatement: String,
    val nonProductionEnvironment: String? = null,
    val requestorId: String,
    val fwMvpdHash: List<MvpdHash>,
)
