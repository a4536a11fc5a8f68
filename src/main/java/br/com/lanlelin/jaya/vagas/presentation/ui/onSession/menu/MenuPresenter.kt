/*
 * An empty class with no members and no constructor arguments.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.menu

class MenuPresenter
