/*
 * Keeps a LocalStorage privately and declares nothing else.
 */
package core

class Session(
    private val localStorage: LocalStorage,
)
