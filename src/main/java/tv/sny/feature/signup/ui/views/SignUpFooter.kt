/*
 * Draws the sign-up footer: a centred prompt line above a full-width outlined sign-in button that
 * runs the caller's click handler.
 */
package tv.sny.feature.signup.ui.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tv.sny.design.R
import tv.sny.design.components.buttons.SnyOutlinedButton
import tv.sny.design.theme.SnyBlack

@Composable
fun SignUpFooter(onClick: () -> Unit = {}) {
    // Both children are emitted without a container of their own, so the caller's parent layout
    // decides how they stack.
    Text(text = stringResource(id = R.string.sign_up_already_have_account),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp),
        color = SnyBlack,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1
    )
    // The arguments are positional: label, then modifier, then the click handler. With the default
    // empty handler, tapping the button does nothing.
    SnyOutlinedButton(
        stringResource(R.string.str_sign_in),
        Modifier
            .fillMaxWidth()
            .padding(bottom = 30.dp, top = 8.dp),
        onClick,
    )
}
