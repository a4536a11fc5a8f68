/*
 * Declares no members, constructor arguments or behaviour.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.session

class SessionPresenter
