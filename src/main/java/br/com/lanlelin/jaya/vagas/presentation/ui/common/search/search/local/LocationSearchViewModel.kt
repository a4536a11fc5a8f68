/*
 * Declares a ViewModel subclass with no state or methods of its own.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.search.local

import androidx.lifecycle.ViewModel

class LocationSearchViewModel : ViewModel()
