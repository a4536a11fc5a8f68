/*
 * A callback that is told the type and the text of a clicked button.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons

interface ButtonClickListener {
    fun onButtonClick(type: ButtonType, text: String)
}
