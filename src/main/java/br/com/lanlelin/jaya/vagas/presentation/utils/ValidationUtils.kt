package br.com.lanlelin.jaya.vagas.presentation.utils

import android.content.Context
import android.util.Patterns
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.presentation.components.conventional.CustomTextFieldView
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle

/**
 * The format checks of the registration form. Each one that has a field shows its error there;
 * each returns false when the check fails. isOptional lets an empty field through.
 */
object ValidationUtils {

    /** A real dd/MM/yyyy date at least minAge years ago. */
    fun validateBirthday(text: String, minAge: Int): Boolean {
        val date = runCatching {
            LocalDate.parse(text, DateTimeFormatter.ofPattern("dd/MM/uuuu").withResolverStyle(ResolverStyle.STRICT))
        }.getOrNull() ?: return false
        return Period.between(date, LocalDate.now()).years >= minAge
    }

    /** From 6 to 16 characters. */
    fun validatePassword(field: CustomTextFieldView, context: Context): Boolean =
        check(field.textInputEditText.text.length in 6..16, field, context.getString(R.string.err_msg_password))

    fun validateEmail(field: CustomTextFieldView, isOptional: Boolean, context: Context): Boolean {
        val text = field.textInputEditText.text.toString()
        val valid = (isOptional && text.isEmpty()) || Patterns.EMAIL_ADDRESS.matcher(text).matches()
        return check(valid, field, context.getString(R.string.err_msg_email))
    }

    /** The confirmation repeats the e-mail, whatever the case of its letters. */
    fun validateEmailConfirmation(
        email: CustomTextFieldView,
        confirmation: CustomTextFieldView,
        isOptional: Boolean,
        context: Context,
    ): Boolean {
        val text = confirmation.textInputEditText.text.toString()
        val valid = (isOptional && text.isEmpty()) || text.equals(email.textInputEditText.text.toString(), ignoreCase = true)
        return check(valid, confirmation, context.getString(R.string.err_msg_email_confirmation))
    }

    private fun check(valid: Boolean, field: CustomTextFieldView, error: String): Boolean {
        if (!valid) field.buildError(error)
        return valid
    }
}
