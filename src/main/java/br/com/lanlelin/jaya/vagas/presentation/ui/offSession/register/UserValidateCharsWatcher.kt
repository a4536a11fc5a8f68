package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps a user name to letters, digits, '.', '_' and '-': any other character typed is taken out.
 */
class UserValidateCharsWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        for (index in s.length - 1 downTo 0) {
            // A delete calls this watcher again, which takes out the rest: the text may be shorter.
            val char = s.getOrNull(index) ?: continue
            if (!(char in 'a'..'z' || char in 'A'..'Z' || char.isDigit() || char in "._-")) {
                s.delete(index, index + 1)
            }
        }
    }
}
