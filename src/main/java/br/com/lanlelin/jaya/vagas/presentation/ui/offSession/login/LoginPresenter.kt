/*
 * Declares a class that holds an AuthRepository and a Session and has no members.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession.login

import br.com.lanlelin.jaya.vagas.domain.repository.AuthRepository
import core.Session

class LoginPresenter(
    private val authRepository: AuthRepository,
    private val session: Session,
)
