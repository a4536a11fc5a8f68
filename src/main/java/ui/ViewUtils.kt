/*
 * Declares ViewUtils, a class with no constructor parameters and no members.
 */
package ui

class ViewUtils
