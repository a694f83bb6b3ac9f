/*
 * Returns the host activity's default ViewModel factory when invoked, so a fragment can create
 * activity-scoped ViewModels.
 */
package tv.sny.feature.tv.videoplayer.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelProviderFactory(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
