/*
 * Defines a closed set of three bottom navigation destinations, each a singleton object holding
 * resource IDs for its label and for the icons shown when it is selected or not. Because the class
 * is sealed, a when over it needs no else branch once all three objects are covered.
 */
package tv.sny.design.components

import tv.sny.design.R

sealed class SnyBottomNavigationItem {
    abstract val activeIconResId: Int
    abstract val inactiveIconResId: Int
    abstract val labelResId: Int

    object Account : SnyBottomNavigationItem() {
        override val labelResId: Int = R.string.account_nav_label
        override val activeIconResId: Int = R.drawable.ic_account_active
        override val inactiveIconResId: Int = R.drawable.ic_account_inactive
    }

    object Schedule : SnyBottomNavigationItem() {
        override val labelResId: Int = R.string.schedule_nav_label
        override val activeIconResId: Int = R.drawable.ic_schedule_active
        override val inactiveIconResId: Int = R.drawable.ic_schedule_inactive
    }

    object Watch : SnyBottomNavigationItem() {
        override val labelResId: Int = R.string.watch_nav_label
        override val activeIconResId: Int = R.drawable.ic_watch_active
        override val inactiveIconResId: Int = R.drawable.ic_watch_inactive
    }
}
