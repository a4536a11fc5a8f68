/*
 * Keeps a GetHistoricCardUseCase as a private constructor value and has no body.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.card

import br.com.lanlelin.jaya.vagas.domain.usingcases.GetHistoricCardUseCase

class HistoricCardPresenter(
    private val getHistoricCardUseCase: GetHistoricCardUseCase,
)
