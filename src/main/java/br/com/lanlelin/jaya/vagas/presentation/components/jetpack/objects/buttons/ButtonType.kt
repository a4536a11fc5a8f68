/*
 * The kinds of button that BottomButtonData and ButtonClickListener calls carry.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.buttons

enum class ButtonType {
    CONFIRM,
    GO_TO,
}
