/*
 * Contract for building a command that opens an agreement of a given type, with an optional title.
 */
package tv.sny.navigation.directions

import tv.sny.core.resources.TextResource
import tv.sny.domain.agreement.model.AgreementType
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.NavigationRoute

interface AgreementNavigation : NavigationRoute {
    fun withType(
        agreementType: AgreementType,
        title: TextResource? = null,
    ): NavigationCommand

    companion object {
        /**
         * Argument name under which the agreement type travels.
         */
        const val AGREEMENT_TYPE_KEY = "type"
    }
}
