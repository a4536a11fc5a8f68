/*
 * Declares ComponentFactory, a class with no members or constructor parameters.
 */
package br.com.lanlelin.jaya.vagas.presentation.components.conventional

class ComponentFactory
