package br.com.lanlelin.jaya.vagas.presentation.components.conventional

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.AutoCompleteTextView

/**
 * A form's drop-down list, opened by a tap; its hint is the view's android:hint.
 */
class CustomDropDownView private constructor(
    context: Context,
    attrs: AttributeSet?,
    val spinner: AutoCompleteTextView,
) : FieldWithErrorView(context, attrs, spinner) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, AutoCompleteTextView(context, attrs))

    init {
        spinner.inputType = InputType.TYPE_NULL
        // No text filters the list: none is typed, and a text restored with the screen would cut it.
        spinner.threshold = Int.MAX_VALUE
        spinner.setOnClickListener { spinner.showDropDown() }
    }

    fun clearError() = hideError()
}
