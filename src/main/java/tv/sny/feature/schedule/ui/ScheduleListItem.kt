/*
 * Renders one schedule entry as a Compose row: a fixed-width time or uppercase "on now" label, a
 * title and optional subtitle, an optional live badge and an optional notify icon, with a divider
 * underneath. Every choice comes from the ScheduleItemViewData flags and strings, styled from
 * MaterialTheme. LiveLabel is a private badge used by the row and by the preview, which wraps both
 * in SNYTheme and takes its items from PreviewScheduleItemProvider.
 */
package tv.sny.feature.schedule.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import tv.sny.design.R
import tv.sny.design.theme.SNYTheme
import tv.sny.domain.schedule.model.ScheduleItemViewData
import tv.sny.feature.schedule.provider.PreviewScheduleItemProvider

@Composable
fun ScheduleListItem(item: ScheduleItemViewData) {
    val colors = MaterialTheme.colors
    val typography = MaterialTheme.typography
    Column(
        Modifier.padding(start = 16.dp, top = 20.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The label is 60dp wide with 21dp end padding whether it shows the time or the on_now
            // text, so titles line up across rows.
            Text(
                text = if (item.isOnNow) {
                    stringResource(R.string.on_now).uppercase()
                } else {
                    item.time
                },
                color = colors.primary,
                style = typography.subtitle2,
                modifier = Modifier
                    .padding(end = 21.dp)
                    .width(60.dp)
            )

            // weight(1f) gives this column whatever width the label, badge, spacer and icon leave,
            // so a long title wraps instead of pushing the badge and icon off the row.
            Column(Modifier.weight(1f).padding(end = 10.dp)) {
                Text(text = item.title, style = typography.subtitle1)
                // An empty subtitle is not drawn at all, so it leaves no blank line.
                if (item.subTitle.isNotEmpty()) {
                    Text(
                        text = item.subTitle,
                        color = colors.onSurface.copy(alpha = ContentAlpha.medium),
                        style = typography.body2
                    )
                }
            }

            if (item.isLive) {
                LiveLabel()
            }
            // The 5dp gap is added even when no badge is shown.
            Spacer(modifier = Modifier.width(5.dp))

            if (item.notify) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_notify_on),
                    contentDescription = "notify",
                    modifier = Modifier.padding(end = 8.dp),
                    tint = colors.primary
                )
            }
        }

        Divider(
            Modifier.padding(top = 20.dp)
        )
    }
}

@Composable
private fun LiveLabel() {
    val backgroundColor = MaterialTheme.colors.secondary
    Box(Modifier
        .clip(RoundedCornerShape(5.dp))
        .background(backgroundColor)
        .padding(horizontal = 5.dp, vertical = 2.dp), contentAlignment = Alignment.TopStart) {
        Text(
            text = stringResource(R.string.schedule_live).uppercase(),
            color = contentColorFor(backgroundColor),
            style = MaterialTheme.typography.caption
        )
    }
}

@Preview
@Composable
fun SchedulePreview(@PreviewParameter(PreviewScheduleItemProvider::class) item: ScheduleItemViewData) {
    SNYTheme {
        Column {
            ScheduleListItem(item = item)
            // The badge is also shown on its own, so it appears in the preview even when the
            // sample item is not live.
            LiveLabel()
        }
    }
}
