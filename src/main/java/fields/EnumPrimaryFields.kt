/*
 * Each constant wraps one FormFieldItem template whose fieldType spells the constant's name and
 * whose error hint is the shared required-field string. NewRegisterViewModel puts these templates
 * first in its list, in entries order, and copies each one instead of editing it.
 */
package fields

import androidx.compose.runtime.mutableStateListOf
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.FormFieldItem

/**
 * The fields of the new register that every user fills, in the order the form shows them. The
 * nationality starts Brazilian.
 */
enum class EnumPrimaryFields(val registerFields: FormFieldItem) {
    NAME(
        FormFieldItem(
            fieldType = "NAME",
            label = R.string.new_register_name_label,
            hint = R.string.new_register_name_hint,
            errorHintLabel = R.string.new_register_required_error,
        ),
    ),
    /**
     * Like NAME, EMAIL, USER and PASSWORD, this sets only a label, a hint and the required error,
     * with no options and no starting value.
     */
    BIRTH_DATE(
        FormFieldItem(
            fieldType = "BIRTH_DATE",
            label = R.string.new_register_birth_date_label,
            hint = R.string.new_register_birth_date_hint,
            errorHintLabel = R.string.new_register_required_error,
        ),
    ),
    EMAIL(
        FormFieldItem(
            fieldType = "EMAIL",
            label = R.string.new_register_email_label,
            hint = R.string.new_register_email_hint,
            errorHintLabel = R.string.new_register_required_error,
        ),
    ),
    USER(
        FormFieldItem(
            fieldType = "USER",
            label = R.string.new_register_user_label,
            hint = R.string.new_register_user_hint,
            errorHintLabel = R.string.new_register_required_error,
        ),
    ),
    PASSWORD(
        FormFieldItem(
            fieldType = "PASSWORD",
            label = R.string.new_register_password_label,
            hint = R.string.new_register_password_hint,
            errorHintLabel = R.string.new_register_required_error,
        ),
    ),
    /**
     * This is the only primary field with options. Each option is a FormFieldItem that carries its
     * choice in value, and the field's own value starts at "BRAZILIAN", which matches the first
     * option. The option list is created once for the enum constant, so a change made to it is
     * seen wherever NATIONALITY.registerFields is read.
     */
    NATIONALITY(
        FormFieldItem(
            fieldType = "NATIONALITY",
            label = R.string.new_register_nationality_label,
            hint = R.string.new_register_nationality_hint,
            errorHintLabel = R.string.new_register_required_error,
            optionListItem = mutableStateListOf(
                FormFieldItem(fieldType = "NATIONALITY", label = R.string.new_register_brazilian, value = "BRAZILIAN"),
                FormFieldItem(fieldType = "NATIONALITY", label = R.string.new_register_foreign, value = "FOREIGN"),
            ),
            value = "BRAZILIAN",
        ),
    ),
}
