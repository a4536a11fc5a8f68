package br.com.lanlelin.jaya.vagas.presentation.components.conventional

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import br.com.lanlelin.jaya.vagas.R

/**
 * A form's text field with its error below it. The field's hint and input type are the view's
 * android:hint and android:inputType.
 */
class CustomTextFieldView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val textInputEditText = EditText(context, attrs).apply { id = View.generateViewId() }
    private val errorView = TextView(context).apply {
        setTextColor(ContextCompat.getColor(context, R.color.redError))
        visibility = View.GONE
    }

    init {
        orientation = VERTICAL
        addView(textInputEditText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(errorView)
    }

    fun buildError(text: String) {
        errorView.text = text
        errorView.visibility = View.VISIBLE
    }

    fun resetField() {
        errorView.visibility = View.GONE
    }
}
