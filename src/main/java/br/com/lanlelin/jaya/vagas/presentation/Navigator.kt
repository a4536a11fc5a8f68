/*
 * Declares Navigator, a class with no members or constructor parameters.
 */
package br.com.lanlelin.jaya.vagas.presentation

class Navigator
