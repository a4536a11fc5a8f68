/*
 * Declares an empty class with no constructor parameters or members.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.base

class BaseActivityPresenter
