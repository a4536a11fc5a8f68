/*
 * NewRegisterViewModel lists these after EnumPrimaryFields and before EnumRefugeeFields, in
 * entries order. IDIOM and TERMS belong to neither companion list, and TERMS is the only field
 * with its own error string in place of the shared required one.
 */
package fields

import androidx.compose.runtime.mutableStateListOf
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.FormFieldItem

/**
 * The new register's other fields: the curriculum's idiom (its options come from the API), the
 * Brazilian's (localFields) and the foreigner's (foreignFields), and the terms.
 */
enum class RegisterField(val registerFields: FormFieldItem) {
    /**
     * Starts with an empty option list, so the field has no choices until options are added; the
     * list belongs to the enum constant and lasts as long as it does.
     */
    IDIOM(
        FormFieldItem(
            fieldType = "IDIOM",
            label = R.string.new_register_idiom_label,
            hint = R.string.new_register_idiom_hint,
            errorHintLabel = R.string.new_register_required_error,
            optionListItem = mutableStateListOf(),
        ),
    ),
    CPF(
        FormFieldItem(
            fieldType = "CPF",
            label = R.string.new_register_cpf_label,
            hint = R.string.new_register_cpf_hint,
            errorHintLabel = R.string.new_register_required_error,
        ),
    ),
    /**
     * No options are set here; NewRegisterViewModel holds the country choices in countryOptions
     * and the doc type choices in docTypeOptions.
     */
    COUNTRIES(
        FormFieldItem(
            fieldType = "COUNTRIES",
            label = R.string.new_register_country_label,
            hint = R.string.new_register_country_hint,
            errorHintLabel = R.string.new_register_required_error,
        ),
    ),
    DOC_TYPES(
        FormFieldItem(
            fieldType = "DOC_TYPES",
            label = R.string.new_register_doc_type_label,
            hint = R.string.new_register_doc_type_hint,
            errorHintLabel = R.string.new_register_required_error,
        ),
    ),
    DOCUMENT(
        FormFieldItem(
            fieldType = "DOCUMENT",
            label = R.string.new_register_document_label,
            hint = R.string.new_register_document_hint,
            errorHintLabel = R.string.new_register_required_error,
        ),
    ),
    /**
     * The only field with just a label: it sets no hint and no error hint.
     */
    REFUGEE_CHECKBOX(
        FormFieldItem(
            fieldType = "REFUGEE_CHECKBOX",
            label = R.string.new_register_refugee_label,
        ),
    ),
    TERMS(
        FormFieldItem(
            fieldType = "TERMS",
            label = R.string.new_register_terms_label,
            hint = R.string.new_register_terms_hint,
            errorHintLabel = R.string.new_register_terms_error,
        ),
    ),
    /**
     * The semicolon ends the list of constants so the companion object can follow.
     */
    ;

    companion object {
        /**
         * A field added for one nationality has to be added to its list here as well.
         */
        val localFields = listOf(CPF)
        val foreignFields = listOf(COUNTRIES, DOC_TYPES, DOCUMENT, REFUGEE_CHECKBOX)
    }
}
