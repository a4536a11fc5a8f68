/*
 * Declares a class that only holds an EventBus and has no members.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.base

import br.com.lanlelin.jaya.vagas.presentation.EventBus

class BaseEventsPresenter(
    private val eventBus: EventBus,
)
