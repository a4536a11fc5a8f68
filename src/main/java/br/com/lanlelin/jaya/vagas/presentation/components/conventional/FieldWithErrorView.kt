package br.com.lanlelin.jaya.vagas.presentation.components.conventional

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import br.com.lanlelin.jaya.vagas.R

/**
 * A form's field with its error below it. The field is made from this view's attributes: it keeps
 * the layout's id, under which only the field saves its state, and shows whenever this view does.
 */
abstract class FieldWithErrorView(context: Context, attrs: AttributeSet?, field: View) : LinearLayout(context, attrs) {

    private val errorView = TextView(context).apply {
        setTextColor(ContextCompat.getColor(context, R.color.redError))
        visibility = View.GONE
    }

    init {
        orientation = VERTICAL
        isSaveEnabled = false
        field.visibility = View.VISIBLE
        addView(field, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(errorView)
    }

    fun buildError(text: String) {
        errorView.text = text
        errorView.visibility = View.VISIBLE
    }

    protected fun hideError() {
        errorView.visibility = View.GONE
    }
}
