package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form

import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

/**
 * A field of a form, or one option of a field, which fieldType then names. hasError, text and
 * value are Compose state, so a change redraws the field.
 */
class FormFieldItem(
    val fieldType: String,
    @StringRes val label: Int = 0,
    @StringRes val hint: Int = 0,
    @StringRes val errorHintLabel: Int = 0,
    val optionListItem: SnapshotStateList<FormFieldItem>? = null,
    text: String = "",
    value: String = "",
) {
    var hasError by mutableStateOf(false)
    var text by mutableStateOf(text)
    var value by mutableStateOf(value)

    /**
     * A new item of the same field, with its own state and options, so that no two forms share
     * them.
     */
    fun copy() = FormFieldItem(fieldType, label, hint, errorHintLabel, optionListItem?.toMutableStateList(), text, value)
}
