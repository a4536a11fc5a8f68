package br.com.lanlelin.jaya.vagas.presentation.ui.common.links

class WebViewPresenter
