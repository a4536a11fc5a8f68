/*
 * Declares the callback through which a text field reports new text.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.textField

interface VagasTextFieldCallback {
    fun onValueChanged(newText: String)
}
