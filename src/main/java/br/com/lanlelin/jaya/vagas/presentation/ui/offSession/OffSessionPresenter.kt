/*
 * Declares a class that only holds a Session and has no members.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.offSession

import core.Session

class OffSessionPresenter(
    private val session: Session,
)
