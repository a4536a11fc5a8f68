/*
 * A single constant whose FormFieldItem carries two options, REFUGEE and ASYLUM_SEEKER. Unlike the
 * options of the other enums, these set literal text in place of a string resource label, so the
 * shown words do not change with the app's language.
 */
package fields

import androidx.compose.runtime.mutableStateListOf
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.FormFieldItem

/**
 * The fields a refugee may fill, each a choice among its options.
 */
enum class EnumRefugeeFields(val registerFields: FormFieldItem) {
    /**
     * Sets no value, unlike NATIONALITY, which starts at one of its options.
     */
    REFUGEE_STATUS(
        FormFieldItem(
            fieldType = "REFUGEE_STATUS",
            label = R.string.new_register_refugee_status_label,
            hint = R.string.new_register_refugee_status_hint,
            errorHintLabel = R.string.new_register_required_error,
            optionListItem = mutableStateListOf(
                FormFieldItem(fieldType = "REFUGEE_STATUS", text = "Refugiado(a) reconhecido(a)", value = "REFUGEE"),
                FormFieldItem(fieldType = "REFUGEE_STATUS", text = "Solicitante de refúgio", value = "ASYLUM_SEEKER"),
            ),
        ),
    ),
}
