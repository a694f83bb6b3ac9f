/*
 * Describes the agreement screen under the account route: arguments declares an enum agreement
 * type plus the shared title arguments, route turns them into the pattern that the destination
 * registers, and withType fills in real values for a navigation command.
 */
package tv.sny.navigation.directions

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import tv.sny.core.resources.TextResource
import tv.sny.domain.agreement.model.AgreementType
import tv.sny.navigation.NavigationCommand
import tv.sny.navigation.directions.AgreementNavigation.Companion.AGREEMENT_TYPE_KEY
import tv.sny.navigation.utils.appendQueryParam

internal object AgreementNavigationImpl : AgreementNavigation {
    private val path = "${AccountNavigation.route}/agreement"

    override val arguments: List<NamedNavArgument> = listOf(
        navArgument(AGREEMENT_TYPE_KEY) { type = NavType.EnumType(AgreementType::class.java) },
    ) + titleArguments

    /**
     * route is the pattern that lists the declared arguments; withType builds a concrete path
     * under the same path.
     */
    override val route: String = path.withQueryArguments(arguments)

    /**
     * The type travels by its enum name, which NavType.EnumType turns back into an AgreementType;
     * the title arguments are appended last.
     */
    override fun withType(agreementType: AgreementType, title: TextResource?): NavigationCommand =
        navigationCommand(path.appendQueryParam(AGREEMENT_TYPE_KEY, agreementType.name).appendTitle(title))
}
