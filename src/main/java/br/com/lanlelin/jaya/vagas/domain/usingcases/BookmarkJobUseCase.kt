/*
 * Holds a BookmarkRepository given at construction and declares nothing else.
 */
package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.BookmarkRepository

class BookmarkJobUseCase(
    private val bookmarkRepository: BookmarkRepository,
)
