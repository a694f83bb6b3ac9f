/*
 * Returns the host activity's ViewModelStore when invoked; requireActivity throws if the fragment
 * is detached.
 */
package tv.sny.feature.tv.videoplayer.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
