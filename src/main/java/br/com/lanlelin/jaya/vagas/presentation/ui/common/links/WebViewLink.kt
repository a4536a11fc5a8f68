/*
 * Maps each external page the app opens to its web address.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.links

enum class WebViewLink(val url: String) {
    TERMS("https://www.vagas.example/termos-de-uso"),
    RECOVERY_PASSWORD("https://www.vagas.example/recuperar-senha"),
    REFUGEES("https://www.vagas.example/refugiados"),
}
