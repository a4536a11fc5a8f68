/*
 * Draws one FormFieldItem and writes the user's input back into it. The item's Compose state
 * drives the control: value sets the checkbox and the selected option, text fills the text field,
 * and hasError colours the field and shows its error hint. Every edit goes through the local
 * change function, so text, value and the error flag change together before the listener hears of
 * it. The caller may pass one focus flag to every field of a form; after it sets the flag to true,
 * one field with an error claims it.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import br.com.lanlelin.jaya.vagas.data.services.security.tappingJack.TappingJack
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.VagasText
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.textField.VagasTextFieldCallback
import designsystem.LocalVagasDesignSystem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shows one item of a form by the kind its fieldType names: a password, a date (typed as digits,
 * kept as dd/MM/yyyy), an e-mail, a checkbox, a choice among its options (NATIONALITY), or else a
 * text. Each change goes into the item and then to the listener. When fieldFocusRequested turns
 * true, the first field with an error takes the focus and turns it back to false.
 */
@Composable
fun VagasFieldForm(
    item: FormFieldItem,
    tappingJack: TappingJack?,
    focusManager: FocusManager,
    fieldFocusRequested: MutableStateFlow<Boolean>,
    listener: VagasTextFieldCallback?,
) {
    // Remembered, so the same requester survives recomposition. It is bound to the Column below,
    // the node that requestFocus aims at.
    val focusRequester = remember { FocusRequester() }
    // Keyed on the flow, so the collection lasts while this field is composed and restarts only
    // when another flow is passed.
    LaunchedEffect(fieldFocusRequested) {
        // Every field sees the same true, but only a field with an error tries the swap, and
        // compareAndSet lets just the first of them reset the flag and take focus.
        fieldFocusRequested.collect { requested ->
            if (requested && item.hasError && fieldFocusRequested.compareAndSet(true, false)) {
                focusRequester.requestFocus()
            }
        }
    }
    // The one write path for every control. Text and value get the same string and the error
    // clears before the listener is called, so the listener sees an item that is already updated.
    // A null listener is skipped.
    fun change(value: String) {
        item.text = value
        item.value = value
        item.hasError = false
        listener?.onValueChanged(value)
    }

    Column(
        modifier = Modifier
            .padding(LocalVagasDesignSystem.sizes.textFieldPadding * 2)
            .focusRequester(focusRequester),
    ) {
        // Chosen by the fieldType string: every type other than REFUGEE_CHECKBOX and NATIONALITY,
        // PASSWORD, EMAIL, BIRTH_DATE and CPF included, gets the text field.
        when (item.fieldType) {
            "REFUGEE_CHECKBOX" -> Row(
                modifier = Modifier.toggleable(
                    value = item.value.toBoolean(),
                    role = Role.Checkbox,
                    onValueChange = { change(it.toString()) },
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onCheckedChange is null, which leaves the tap to the Row's toggleable, so the
                // label is part of the touch target. The value is stored as the text true or
                // false, and toBoolean reads anything but true, in any letter case, as unchecked.
                Checkbox(checked = item.value.toBoolean(), onCheckedChange = null)
                VagasText(text = stringResource(item.label))
            }

            "NATIONALITY" -> VagasTextFieldArea(
                titleValue = stringResource(item.label),
                hintValue = stringResource(item.hint),
                errorHintLabel = item.errorHintLabel,
                hasError = item.hasError,
            ) {
                // The options come from optionListItem; with none, the row is empty. A tap stores
                // the option's value, and a value that matches no option selects none.
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    for (option in item.optionListItem.orEmpty()) {
                        Row(
                            modifier = Modifier.selectable(
                                selected = item.value == option.value,
                                role = Role.RadioButton,
                                onClick = { change(option.value) },
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // onClick is null, as with the checkbox, so the enclosing selectable
                            // row takes the tap.
                            RadioButton(selected = item.value == option.value, onClick = null)
                            VagasText(text = stringResource(option.label))
                        }
                    }
                }
            }

            else -> VagasTextFieldArea(
                titleValue = stringResource(item.label),
                hintValue = stringResource(item.hint),
                errorHintLabel = item.errorHintLabel,
                hasError = item.hasError,
            ) {
                val colors = LocalVagasDesignSystem.colors
                OutlinedTextField(
                    value = item.text,
                    onValueChange = { text ->
                        if (item.fieldType == "BIRTH_DATE") {
                            // The digits typed, as dd/MM/yyyy.
                            val digits = text.filter(Char::isDigit).take(8)
                            // Each edit keeps at most 8 digits and splits them into groups of 2, 2
                            // and the rest, dropping empty groups so that no slash trails. Typing
                            // 123 gives 12/3, and 123456789 gives 12/34/5678. Removing just a
                            // slash formats back to the same text, so only digits can be erased.
                            change(listOf(digits.take(2), digits.drop(2).take(2), digits.drop(4)).filter(String::isNotEmpty).joinToString("/"))
                        } else {
                            // Other types store the text exactly as typed. CPF gets a number
                            // keyboard below, but its text is not filtered, so pasted letters are
                            // kept.
                            change(text)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = LocalVagasDesignSystem.typography.vagasTextFieldStyleBlack,
                    isError = item.hasError,
                    visualTransformation = if (item.fieldType == "PASSWORD") {
                        // Only the display is masked: item.text and value keep the plain password.
                        PasswordVisualTransformation()
                    } else {
                        VisualTransformation.None
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = when (item.fieldType) {
                            "PASSWORD" -> KeyboardType.Password
                            "EMAIL" -> KeyboardType.Email
                            "BIRTH_DATE", "CPF" -> KeyboardType.Number
                            else -> KeyboardType.Text
                        },
                        imeAction = ImeAction.Next,
                    ),
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = colors.textBorderLineColor.secondary,
                        unfocusedBorderColor = colors.textBorderLineColor.primary,
                        errorBorderColor = colors.textBorderLineColor.onError,
                        cursorColor = colors.cursorBrush,
                    ),
                )
            }
        }
    }
}
