/*
 * Declares the two moves the duplicate-profile view can ask its host for.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister

interface NewRegisterNavigator {
    fun goToRecoveryPassword()
    fun goToLogin()
}
