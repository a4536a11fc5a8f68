/*
 * Holds GetJobDetailsUseCase, ApplyToJobUseCase, BookmarkJobUseCase and ApplicationEvents as
 * private constructor properties and declares no methods of its own.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.details

import br.com.lanlelin.jaya.vagas.domain.usingcases.ApplyToJobUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.BookmarkJobUseCase
import br.com.lanlelin.jaya.vagas.domain.usingcases.GetJobDetailsUseCase
import events.ApplicationEvents

class JobDetailsPresenter(
    private val getJobDetailsUseCase: GetJobDetailsUseCase,
    private val applyToJobUseCase: ApplyToJobUseCase,
    private val bookmarkJobUseCase: BookmarkJobUseCase,
    private val applicationEvents: ApplicationEvents,
)
