/*
 * Lazily supplies ViewModel creation extras, taking them from the optional producer and otherwise
 * from the host activity's defaults.
 */
package tv.sny.feature.tv.videoplayer.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke() =
        extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}
