/*
 * Renders the agreement screen from its view state and provides previews of each state. Failed
 * shows an error box filling the screen, and Loading shows a progress bar across the full width.
 * Loaded shows the agreement text in a padded, vertically scrolling layout, and any other state
 * draws nothing.
 */
package tv.sny.feature.agreement.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tv.sny.core.resources.TextResource
import tv.sny.design.theme.SNYTheme
import tv.sny.domain.agreement.model.Agreement
import tv.sny.feature.agreement.AgreementViewState
import tv.sny.feature.agreement.ui.views.AgreementText
import tv.sny.feature.agreement.ui.views.ErrorMessageBox

@Composable
fun AgreementContent(
    state: AgreementViewState,
    type: String = ""
) {
    when (state) {
        is AgreementViewState.Failed -> ErrorMessageBox(
            error = state.error,
            modifier = Modifier.fillMaxSize()
        )

        is AgreementViewState.Loading -> {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }

        is AgreementViewState.Loaded -> {
            // The remembered scroll position survives recompositions while the state stays Loaded,
            // and is dropped once this branch leaves the composition.
            val scrollState = rememberScrollState()
            AgreementText(
                state.agreement,
                type = type,
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(horizontal = 16.dp, vertical = 24.dp)
            )
        }

        else -> {
            // Do nothing
        }
    }
}

/**
 * Each preview wraps the content in SNYTheme so it renders with the app's theme.
 */
@Preview
@Composable
fun LoadingAgreementScreenPreview() {
    val viewState = AgreementViewState.Loading
    SNYTheme {
        AgreementContent(state = viewState)
    }
}

@Preview
@Composable
fun LoadedAgreementScreenPreview() {
    val viewState = AgreementViewState.Loaded(
        agreement = Agreement("Hello")
    )
    SNYTheme {
        AgreementContent(state = viewState)
    }
}

@Preview
@Composable
fun FailedAgreementScreenPreview() {
    val viewState = AgreementViewState.Failed(
        error = TextResource.fromText("Something went wrong")
    )
    SNYTheme {
        AgreementContent(state = viewState)
    }
}
