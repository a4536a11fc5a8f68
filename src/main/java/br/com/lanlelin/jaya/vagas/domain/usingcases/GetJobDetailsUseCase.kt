/*
 * Holds a JobRepository given at construction and declares nothing else.
 */
package br.com.lanlelin.jaya.vagas.domain.usingcases

import br.com.lanlelin.jaya.vagas.domain.repository.JobRepository

class GetJobDetailsUseCase(
    private val jobRepository: JobRepository,
)
