/*
 * Keeps a GetTipsUseCase privately and declares no other member.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.onSession.dashboard.tip

import br.com.lanlelin.jaya.vagas.domain.usingcases.GetTipsUseCase

class TipPresenter(
    private val getTipsUseCase: GetTipsUseCase,
)
