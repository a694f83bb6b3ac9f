/*
 * Draws the onboarding screen that asks the user to sign in with a TV provider. The layout puts a
 * cropped image above a block holding a title, a description and a button, and lays a fading band
 * of colour over the top edge. MvpdProviderEntryScreen gets the Hilt view model and turns a button
 * press into a NavigateToMvpdProviders intent. MvpdProviderEntryContent holds no state and only
 * draws, so it can run without a view model.
 */
package tv.sny.feature.mvpdprovidersignin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tv.sny.design.components.buttons.SnyButton
import tv.sny.design.theme.SNYTheme

/**
 * These weights add up to 1, so the image and the text block divide the column's height 60/40.
 */
private const val IMAGE_WEIGHT = 0.6f
private const val BOTTOM_CONTENT_WEIGHT = 0.4f

@Composable
fun MvpdProviderEntryScreen() {
    // hiltViewModel returns the instance scoped to the nearest ViewModelStoreOwner, so the same
    // view model lasts across recompositions.
    val viewModel: MvpdProviderViewModel = hiltViewModel()
    MvpdProviderEntryContent(
        onClick = { viewModel.onIntent(MvpdProviderViewIntent.NavigateToMvpdProviders) }
    )
}

@Composable
fun MvpdProviderEntryContent(
    onClick: () -> Unit = {}
) {
    // Read once so that the title and the top gradient both use the same theme primary colour.
    val primaryColor = MaterialTheme.colors.primary
    // Box draws its children in order, so the gradient Box declared after the Column is painted on
    // top of the image.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Stack them in a column
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Crop scales the image until it fills its weighted area, keeping the aspect ratio and
            // cutting off what overflows instead of leaving empty bars.
            Image(
                painter = painterResource(R.drawable.onboarding_tvprovider),
                contentDescription = stringResource(
                    R.string.onboarding_tv_provider_sign_in_content_description
                ),
                modifier = Modifier
                    .weight(IMAGE_WEIGHT)
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop
            )

            Column(
                modifier = Modifier
                    .weight(BOTTOM_CONTENT_WEIGHT),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                // uppercase() uses locale-independent rules, so the title resource can be stored
                // in normal case and still show in capitals.
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(
                        R.string.onboarding_tv_provider_sign_in_title
                    ).uppercase(),
                    color = primaryColor,
                    style = MaterialTheme.typography.h6
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(
                        R.string.onboarding_tv_provider_sign_in_description
                    ),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle1
                )
                Spacer(modifier = Modifier.height(25.dp))
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // fillMaxWidth inside the padded Row makes the button span the screen width
                    // minus 16dp on each side.
                    SnyButton(
                        labelText = stringResource(
                            R.string.onboarding_tv_provider_sign_in_button_label
                        ),
                        modifier = Modifier
                            .fillMaxWidth(),
                        onClick = onClick
                    )
                }
            }
        }
        // A 70dp strip that fades from the primary colour to transparent, pinned to the top so it
        // tints the upper edge of the image.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(primaryColor, Color.Transparent)
                    )
                )
                .height(70.dp)
        )
    }
}

@Preview
@Composable
private fun ScreenPreview() {
    // SNYTheme supplies the colours and typography the content reads, and the default no-op
    // onClick lets the preview render without a view model.
    SNYTheme {
        MvpdProviderEntryContent()
    }
}
