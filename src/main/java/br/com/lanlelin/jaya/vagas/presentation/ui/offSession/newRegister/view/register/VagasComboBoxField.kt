/*
 * Builds a drop-down from a Row and plain text rows rather than a menu, so the open list pushes
 * later content down instead of floating over it. The expanded flag is local remembered state. The
 * pick itself is not stored here, so the caller must update textFieldValue in
 * onSpinnerItemSelected for the field to show it.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.view.register

import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasText
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.FormFieldItem
import designsystem.LocalVagasDesignSystem

/**
 * A drop-down: the field shows textFieldValue, a tap on it lists fieldItems below it, and a pick
 * closes the list and goes to onSpinnerItemSelected. While hasError the border is the error's
 * colour and the field tells errorHintLabel to accessibility services.
 */
@Composable
fun VagasComboBoxField(
    fieldItems: SnapshotStateList<FormFieldItem>,
    onSpinnerItemSelected: (FormFieldItem) -> Unit,
    textFieldValue: String,
    hasError: Boolean,
    @StringRes errorHintLabel: Int,
) {
    // It is remembered per call site, so each combo box opens and closes on its own, and the flag
    // resets if this composable leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    val borderColors = LocalVagasDesignSystem.colors.textBorderLineColor
    // The error text is resolved even without an error, because the semantics block cannot call
    // stringResource.
    val errorText = stringResource(errorHintLabel)
    Column {
        // The border comes before clickable and padding, so the outline encloses the whole 12 dp
        // padded touch area. Its colour is chosen from hasError on each recomposition.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, if (hasError) borderColors.onError else borderColors.primary, RoundedCornerShape(4.dp))
                .clickable { expanded = !expanded }
                .semantics {
                    // Sets the semantics error only while hasError, so accessibility services
                    // report the hint without this composable drawing it.
                    if (hasError) error(errorText)
                }
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text takes all the width the arrow leaves; the arrow is decorative and has no
            // content description.
            VagasText(modifier = Modifier.weight(1f), text = textFieldValue)
            Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
        }
        if (expanded) {
            // Options appear in the order of fieldItems, and because it is a SnapshotStateList,
            // changes to it recompose the open list.
            for (option in fieldItems) {
                VagasText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The list closes before the callback runs, so one tap both makes the
                            // pick and collapses the list.
                            expanded = false
                            onSpinnerItemSelected(option)
                        }
                        .padding(12.dp),
                    text = option.text,
                )
            }
        }
    }
}
