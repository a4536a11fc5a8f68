package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.newRegister

import br.com.lanlelin.jaya.vagas.domain.repository.AuthRepository
import br.com.lanlelin.jaya.vagas.presentation.Schedulers
import br.com.lanlelin.jaya.vagas.presentation.utils.JsonUtils

class NewRegisterPresenter(
    private val authRepository: AuthRepository,
    private val schedulers: Schedulers,
    private val jsonUtils: JsonUtils,
)
