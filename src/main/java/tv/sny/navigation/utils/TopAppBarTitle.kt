package tv.sny.navigation.utils

import androidx.annotation.StringRes
import androidx.navigation.NavBackStackEntry
import tv.sny.navigation.R
import tv.sny.navigation.directions.ArgumentKeys
import tv.sny.navigation.directions.MvpdProviderSignInNavigation

/**
 * The entry's title string: its route's own title, else the string id its title argument carries.
 */
@StringRes
fun NavBackStackEntry.getTopAppBarTitleResId(): Int? = when (destination.route) {
    MvpdProviderSignInNavigation.route -> R.string.title_mvpd_tv_provider_sign_in
    else -> arguments?.getInt(ArgumentKeys.TITLE_RES)?.takeIf { it != 0 }
}

/**
 * The title text the entry's title argument carries, decoded as the video screens decode it.
 */
fun NavBackStackEntry.getTopAppBarTitleText(): String? =
    arguments?.getString(ArgumentKeys.TITLE_TXT)?.urlDecode()
