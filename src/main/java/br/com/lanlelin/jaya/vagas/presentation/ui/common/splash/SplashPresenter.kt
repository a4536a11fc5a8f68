/*
 * Declares a class that only holds a Session and has no members.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.splash

import core.Session

class SplashPresenter(
    private val session: Session,
)
