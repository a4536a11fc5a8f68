package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register

import android.content.Context
import android.widget.ArrayAdapter
import br.com.lanlelin.jaya.vagas.R
import br.com.lanlelin.jaya.vagas.datasource.model.DocType

/**
 * Shows each document type by its name, from a copy of the list that clear() changes.
 */
class DocTypesAdapter(context: Context, docTypes: List<DocType>) :
    ArrayAdapter<DocType>(context, R.layout.item_dropdown_list, docTypes.toMutableList())
