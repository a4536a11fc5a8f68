/*
 * Finds a form's item by fieldType: the first match in list order wins, and no match gives null.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form

class FormFieldItems(private val items: List<FormFieldItem>) {
    fun getByType(type: String): FormFieldItem? = items.firstOrNull { it.fieldType == type }
}
