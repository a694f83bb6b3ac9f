/*
 * Wraps Material's OutlinedButton so its label is uppercased and its border uses the theme's
 * secondaryVariant colour, with a preview that renders it inside SNYTheme.
 */
package tv.sny.design.components.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import tv.sny.design.theme.SNYTheme

@Composable
fun SnyOutlinedButton(labelText: String, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
  // The border copies the default outlined border but replaces its brush with a solid
  // secondaryVariant colour.
  OutlinedButton(
    onClick = onClick,
    modifier = modifier,
    border = ButtonDefaults.outlinedBorder.copy(brush = SolidColor(MaterialTheme.colors.secondaryVariant))
  ) {
    // A label of "test" displays as "TEST".
    Text(labelText.uppercase())
  }
}

@Composable
fun SnyOutlinedButtonPreview() {
  SNYTheme {
    SnyOutlinedButton("test", Modifier.fillMaxWidth())
  }
}
