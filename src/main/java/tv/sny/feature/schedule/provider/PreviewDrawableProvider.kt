/*
 * Supplies exactly one drawable id to Compose previews, so count is one.
 */
package tv.sny.feature.schedule.provider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import tv.sny.design.R

class PreviewDrawableProvider : PreviewParameterProvider<Int> {

    override val values = sequenceOf(R.drawable.ic_no_content_sport_1)

    override val count: Int = values.count()
}
