package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register

import android.content.Context
import android.widget.ArrayAdapter
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.datasource.model.OptionItem

/**
 * Shows each country by its name, from a copy of the list that clear() and addAll() change.
 */
class CountriesAdapter(context: Context, countries: List<OptionItem>) :
    ArrayAdapter<OptionItem>(context, R.layout.item_dropdown_list, countries.toMutableList())
