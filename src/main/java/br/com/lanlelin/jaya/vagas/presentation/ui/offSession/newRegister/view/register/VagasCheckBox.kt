/*
 * Wraps a Material 3 checkbox in the design system's blue. The box holds no state of its own:
 * checked comes from the caller, so onCheckChange must update it or the box will not change.
 * Because the value is written before the callback, code reading the item, such as the TERMS check
 * done with toBoolean, already sees the new "true" or "false".
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister.view.register

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.FormFieldItem
import designsystem.LocalVagasDesignSystem

/**
 * A checkbox whose check goes into fieldItem's value ("true" or "false") before onCheckChange.
 */
@Composable
fun VagasCheckBox(
    checked: Boolean,
    fieldItem: FormFieldItem,
    onCheckChange: (Boolean) -> Unit,
) {
    Checkbox(
        checked = checked,
        onCheckedChange = {
            fieldItem.value = it.toString()
            onCheckChange(it)
        },
        colors = CheckboxDefaults.colors(checkedColor = LocalVagasDesignSystem.colors.blue),
    )
}
