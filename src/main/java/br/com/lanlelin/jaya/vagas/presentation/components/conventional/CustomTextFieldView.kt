package br.com.lanlelin.jaya.vagas.presentation.components.conventional

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/**
 * A form's text field; its hint and input type are the view's android:hint and android:inputType.
 */
class CustomTextFieldView private constructor(
    context: Context,
    attrs: AttributeSet?,
    val textInputEditText: EditText,
) : FieldWithErrorView(context, attrs, textInputEditText) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, EditText(context, attrs))

    fun resetField() = hideError()
}
