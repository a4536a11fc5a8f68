/*
 * Declares an empty class with no constructor parameters or members.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.filter

class FilterPresenter
