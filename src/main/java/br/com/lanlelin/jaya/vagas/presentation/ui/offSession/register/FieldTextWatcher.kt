/*
 * A TextWatcher bound to one CustomTextFieldView in which only afterTextChanged acts: it calls
 * resetField on every edit, so the field's error is cleared even when the new text is still
 * invalid, until a check runs again.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import br.com.lanlelin.jaya.vagas.presentation.components.conventional.CustomTextFieldView

/**
 * Takes the field's error away as the user types.
 */
class FieldTextWatcher(
    private val context: Context,
    private val field: CustomTextFieldView,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = field.resetField()
}
