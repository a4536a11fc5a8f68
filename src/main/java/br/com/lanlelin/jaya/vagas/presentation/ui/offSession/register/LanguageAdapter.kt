/*
 * An ArrayAdapter of plain strings that uses the given item layout and starts with no items.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register

import android.content.Context
import android.widget.ArrayAdapter

class LanguageAdapter(context: Context, resource: Int) : ArrayAdapter<String>(context, resource)
