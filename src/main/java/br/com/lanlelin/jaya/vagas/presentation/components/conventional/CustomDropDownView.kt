package br.com.lanlelin.jaya.vagas.presentation.components.conventional

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import br.com.lanlelin.jaya.vagas.R

/**
 * A drop-down list of a form, opened by a tap, with its error below it. Its hint is the view's
 * android:hint.
 */
class CustomDropDownView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val spinner = AutoCompleteTextView(context, attrs).apply {
        id = View.generateViewId()
        inputType = InputType.TYPE_NULL
        setOnClickListener { showDropDown() }
    }
    private val errorView = TextView(context).apply {
        setTextColor(ContextCompat.getColor(context, R.color.redError))
        visibility = View.GONE
    }

    init {
        orientation = VERTICAL
        addView(spinner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(errorView)
    }

    fun buildError(text: String) {
        errorView.text = text
        errorView.visibility = View.VISIBLE
    }

    fun clearError() {
        errorView.visibility = View.GONE
    }
}
