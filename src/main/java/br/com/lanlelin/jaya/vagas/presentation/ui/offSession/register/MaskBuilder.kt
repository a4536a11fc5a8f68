package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

object MaskBuilder {
    /**
     * A watcher that keeps editText's digits in the mask: each '#' takes a digit, any other
     * character of the mask is put in as the digits reach it.
     */
    fun insert(mask: String, editText: EditText): TextWatcher = object : TextWatcher {
        private var isUpdating = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            if (isUpdating) return
            val digits = s.filter { it.isDigit() }
            val masked = StringBuilder()
            var next = 0
            for (char in mask) {
                if (next == digits.length) break
                masked.append(if (char == '#') digits[next++] else char)
            }
            isUpdating = true
            editText.setText(masked)
            editText.setSelection(masked.length)
            isUpdating = false
        }
    }
}
