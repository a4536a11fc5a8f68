package br.com.lanlelin.jaya.vagas.data.services.security.tappingJack

/**
 * What guards a screen's fields against taps through an overlay.
 */
interface TappingJack
