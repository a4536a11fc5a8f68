package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.register

import br.com.lanlelin.jaya.vagas.domain.repository.AuthRepository
import br.com.lanlelin.jaya.vagas.presentation.Schedulers

class RegisterPresenter(
    private val authRepository: AuthRepository,
    private val schedulers: Schedulers,
)
