/*
 * Builds a fragment whose arguments hold the document and a curriculum flag; onViewCreated reads
 * both back to pick the message and to show or hide the continue button. Pressing continue first
 * pops this fragment off the parent's back stack and then calls forceRegister on the host, which
 * must therefore be a RegisterActivity.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import br.com.lanlelin.jaya.vagas.R

/**
 * Tells that the document already has an account, or a curriculum; for a curriculum the user may
 * go on, and the registration is sent again, forced.
 */
class DuplicateRegisterFragment : Fragment(R.layout.fragment_duplicate_register) {

    fun newInstanceRegister(document: String) = newInstance(document, isCurriculum = false)

    fun newInstanceCurriculum(document: String) = newInstance(document, isCurriculum = true)

    /**
     * Each call returns a new fragment and leaves this one untouched; the two public builders
     * differ only in the flag they store.
     */
    private fun newInstance(document: String, isCurriculum: Boolean) = DuplicateRegisterFragment().apply {
        arguments = bundleOf(DOCUMENT to document, IS_CURRICULUM to isCurriculum)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val isCurriculum = requireArguments().getBoolean(IS_CURRICULUM)
        val message = if (isCurriculum) R.string.duplicate_curriculum_message else R.string.duplicate_register_message
        view.requireViewById<TextView>(R.id.duplicateMessage).text =
            getString(message, requireArguments().getString(DOCUMENT))
        view.requireViewById<View>(R.id.duplicateContinueButton).apply {
            visibility = if (isCurriculum) View.VISIBLE else View.GONE
            setOnClickListener {
                // The pop comes before forceRegister, and the cast throws ClassCastException under
                // any other host activity.
                parentFragmentManager.popBackStack()
                (requireActivity() as RegisterActivity).forceRegister()
            }
        }
    }

    private companion object {
        const val DOCUMENT = "document"
        const val IS_CURRICULUM = "isCurriculum"
    }
}
