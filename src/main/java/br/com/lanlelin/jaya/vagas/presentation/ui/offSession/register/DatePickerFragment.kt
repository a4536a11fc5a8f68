package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The birth date picker: the chosen date goes to the activity's onDateSet.
 */
class DatePickerFragment : DialogFragment() {

    /**
     * Opens the picker at this dd/MM/yyyy date, or today when it is empty.
     */
    fun setDate(text: String) {
        arguments = bundleOf(DATE to text)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val text = requireArguments().getString(DATE).orEmpty()
        val date = if (text.isEmpty()) LocalDate.now() else LocalDate.parse(text, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        return DatePickerDialog(
            requireContext(),
            requireActivity() as DatePickerDialog.OnDateSetListener,
            date.year,
            date.monthValue - 1,
            date.dayOfMonth,
        )
    }

    private companion object {
        const val DATE = "date"
    }
}
