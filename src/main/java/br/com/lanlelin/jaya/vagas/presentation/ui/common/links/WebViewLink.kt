package br.com.lanlelin.jaya.vagas.presentation.ui.common.links

enum class WebViewLink(val url: String) {
    TERMS("https://www.vagas.example/termos-de-uso"),
}
