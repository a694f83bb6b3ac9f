/*
 * Shows a modal dialog that lists TV providers as single-choice radio rows and hands back the
 * chosen name. TvProvidersDialog copies each Mvpd's displayName into a list, keeps the current
 * choice in remembered state and draws a scrollable column of rows; tapping a row or its radio
 * button sets that choice. BottomOptions draws the footer from that choice and calls
 * onPositiveClick with it only when it is not blank, while Cancel and outside dismissal go
 * straight to their own callbacks.
 */
package tv.sny.feature.mvpdprovidersignin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import tv.sny.data.mvpd.Mvpd
import tv.sny.design.R
import tv.sny.design.theme.SnyLightGray

@Composable
fun TvProvidersDialog(
    onDismiss: () -> Unit,
    onNegativeClick: () -> Unit,
    onPositiveClick: (String) -> Unit,
    mvpds: List<Mvpd>,
) {
    // Not remembered, so it is rebuilt from mvpds on every recomposition and keeps their order;
    // only the display names survive, so the result passed back is a name, not an Mvpd.
    val providerNameList = mutableListOf<String>()
    // The empty string means nothing is chosen yet; the value lasts across recompositions but
    // resets when the dialog leaves composition, and the destructured setter is shared by the row
    // and the radio button.
    val (selectedOption, onOptionSelected) = remember { mutableStateOf("") }

    // Remembered so the scroll position is kept when a new selection triggers recomposition.
    val scrollState = rememberScrollState()

    mvpds.forEach {
        providerNameList.add(it.displayName)
    }

    Dialog(
        onDismissRequest = onDismiss
    ) {
        Card(
            shape = RoundedCornerShape(5.dp),
            elevation = 8.dp
        ) {
            Column {

                Text(
                    stringResource(R.string.tv_providers),
                    modifier = Modifier.padding(start = 24.dp, top = 20.dp, bottom = 8.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The fixed 450dp height bounds the list: longer lists scroll inside it,
                    // shorter ones leave empty space below.
                    Column(
                        Modifier
                            .height(450.dp)
                            .fillMaxWidth()
                            .verticalScroll(scrollState)
                    ) {
                        for (opt in providerNameList) {
                            // selectable makes the whole row a click target and reports its
                            // selected state; padding comes after it so the padded area is
                            // clickable too. Rows with equal names show as selected together,
                            // since selection compares strings.
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .selectable(
                                        selected = (opt == selectedOption),
                                        onClick = { onOptionSelected(opt) }
                                    )
                                    .padding(start = 15.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Uses the same comparison and setter as the row so both targets
                                // always agree on which option is chosen.
                                RadioButton(
                                    selected = (opt == selectedOption),
                                    onClick = { onOptionSelected(opt) }
                                )

                                Text(
                                    text = opt,
                                    style = MaterialTheme.typography.body1.merge(),
                                )
                            }
                        }
                    }
                }

                // Receives the selection value read in this composition; a new choice recomposes
                // the dialog, so Done always sees the latest one.
                BottomOptions(
                    onNegativeClick,
                    onPositiveClick,
                    selectedOption
                )
            }
        }
    }
}

/**
 * Footer with a divider and right-aligned Cancel and Done buttons; it holds no state of its own.
 */
@Composable
private fun BottomOptions(
    onNegativeClick: () -> Unit,
    onPositiveClick: (String) -> Unit,
    selectedOption: String
) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A 1dp full-width strip in SnyLightGray acting as a divider above the buttons.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(SnyLightGray)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                TextButton(
                    onClick = onNegativeClick
                ) {
                    Text(
                        text = stringResource(id = R.string.cancel),
                        fontWeight = FontWeight.Bold,
                    )
                }

                Spacer(modifier = Modifier.width(15.dp))

                TextButton(
                    onClick = {
                        if(selectedOption.isNotBlank()){
                            onPositiveClick(selectedOption)
                        }
                    }
                ) {
                    Text(
                        text = stringResource(id = R.string.done),
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}
