/*
 * Keeps a GetHistoricStatusUseCase as a private constructor value and has no body.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.status

import br.com.lanlelin.jaya.vagas.domain.usingcases.GetHistoricStatusUseCase

class HistoricStatusPresenter(
    private val getHistoricStatusUseCase: GetHistoricStatusUseCase,
)
