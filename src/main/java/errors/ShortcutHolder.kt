/*
 * Kotlin interface that requires each implementor to provide one read-only Boolean property,
 * shortcut.
 */
package errors

interface ShortcutHolder {
    val shortcut: Boolean
}
