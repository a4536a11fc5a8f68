/*
 * The form's fields are built once, when the view model is made: the templates of all three enums
 * in the order primary, register, refugee, each passed through copy(). The other three properties
 * start empty or false and are exposed mutable, for the screen to fill.
 */
package registration

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.FormFieldItem
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.FormFieldItems
import fields.EnumPrimaryFields
import fields.EnumRefugeeFields
import fields.RegisterField
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What the new register form shows: its own copy of every field, the countries, and the document
 * types of the country chosen.
 */
class NewRegisterViewModel : ViewModel() {
    val formItems: StateFlow<FormFieldItems> = MutableStateFlow(
        FormFieldItems(
            (EnumPrimaryFields.entries.map { it.registerFields } +
                RegisterField.entries.map { it.registerFields } +
                EnumRefugeeFields.entries.map { it.registerFields }).map { it.copy() },
        ),
    )
    val countryOptions = mutableStateListOf<FormFieldItem>()
    /**
     * The whole list sits in a MutableStateFlow, so a new doc type list is shown by assigning
     * value, while countryOptions is one list changed in place.
     */
    val docTypeOptions = MutableStateFlow<SnapshotStateList<FormFieldItem>>(mutableStateListOf())
    val fieldFocusRequested = MutableStateFlow(false)
}
