/*
 * Holds a Schedulers instance given at construction and declares nothing else.
 */
package br.com.lanlelin.jaya.vagas.presentation

class EventBus(
    private val schedulers: Schedulers,
)
