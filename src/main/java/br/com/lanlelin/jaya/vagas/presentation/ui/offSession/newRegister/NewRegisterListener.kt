/*
 * Gathers what the register form reports to its host: text changes, button clicks, a drop-down
 * pick, and requests to open external pages.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister

import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons.ButtonClickListener
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form.FormFieldItem
import br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.textField.VagasTextFieldCallback

interface NewRegisterListener : VagasTextFieldCallback, ButtonClickListener {
    fun onSpinnerItemSelected(item: FormFieldItem)
    fun goToExternalSite()
    fun goToTerms()
}
