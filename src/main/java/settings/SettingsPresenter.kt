/*
 * Declares SettingsPresenter, a class with no constructor parameters and no members.
 */
package settings

class SettingsPresenter
