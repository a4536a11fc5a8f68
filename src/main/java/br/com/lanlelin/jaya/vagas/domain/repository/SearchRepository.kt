/*
 * An interface with no members, which SearchJobsUseCase takes at construction.
 */
package br.com.lanlelin.jaya.vagas.domain.repository

interface SearchRepository
