/*
 * Keeps a GetHistoricListUseCase as a private constructor value and has no body.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.historic.list

import br.com.lanlelin.jaya.vagas.domain.usingcases.GetHistoricListUseCase

class HistoricListPresenter(
    private val getHistoricListUseCase: GetHistoricListUseCase,
)
