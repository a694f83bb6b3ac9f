/*
 * Renders a full-width light-gray contact panel with a centered title, a description and an
 * underlined link that opens a mailto URI. A click first sends ContactUsClick to the analytics
 * view model, then asks the composition's URI handler to open the mail target. If no activity can
 * handle the URI, the ActivityNotFoundException is caught and logged, so the click does not crash
 * the screen.
 */
package tv.sny.feature.agreement.ui.views

import android.content.ActivityNotFoundException
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.github.aakira.napier.Napier
import tv.sny.analytics.viewmodel.EventSettingsViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.design.R
import tv.sny.design.theme.SNYTheme
import tv.sny.design.theme.SnyLightGray

@Composable
@Suppress("LongMethod")
fun ContactUsBox() {
    // Obtained from the nearest ViewModelStoreOwner, so recompositions reuse the same instance
    // instead of creating a new model.
    val model = hiltViewModel<FirebaseAnalyticsViewModel>()
    val uriHandler = LocalUriHandler.current

    val headerStyle = MaterialTheme.typography.h6.copy(color = MaterialTheme.colors.primary)
    // Bold, underline and primary color make the mail text read as a link, while the description
    // at body1 keeps the theme's default color.
    val contactUsStyle = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.primary, fontWeight = FontWeight.Bold, textDecoration =TextDecoration.Underline)

    Column(
        modifier = Modifier
            .background(SnyLightGray)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Uppercased at runtime, so a resource such as "Contact us" shows as "CONTACT US";
        // Kotlin's uppercase() uses the root locale.
        Text(
            text = stringResource(R.string.contact_us_title).uppercase(),
            textAlign = TextAlign.Center,
            style = headerStyle
        )

        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = stringResource(R.string.contact_us_description),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )

        Spacer(modifier = Modifier.height(10.dp))

        val contactUs = stringResource(id = R.string.contact_us_mailto)
        // The link target is fixed; the shown text comes from resources
        val mailtoUri = "mailto:help@mail.example"

        Text(
            text = contactUs,
            modifier = Modifier.clickable(role = Role.Button, onClick = {
                try {
                    // The event is sent before openUri, so it is recorded even when no mail client
                    // exists and the catch branch runs.
                    model.onIntent(EventSettingsViewIntent.ContactUsClick)
                    uriHandler.openUri(mailtoUri)
                } catch (e: ActivityNotFoundException) {
                    Napier.d("There no email client available, mail=$mailtoUri", e)
                }
            }),
            textAlign = TextAlign.Center,
            style = contactUsStyle
        )
    }
}

@Preview
@Composable
fun ContactUsBoxPreview() {
    // Supplies the MaterialTheme typography and colors that the styles read.
    SNYTheme() {
        ContactUsBox()
    }
}
