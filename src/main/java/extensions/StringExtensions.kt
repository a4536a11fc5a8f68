/*
 * True when the string is neither null nor empty; a blank string such as " " counts as true.
 */
package extensions

fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
