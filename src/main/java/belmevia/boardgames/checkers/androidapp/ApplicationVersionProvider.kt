/*
 * Supplies a hardcoded version string as an injectable singleton.
 */
package belmevia.boardgames.checkers.androidapp

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Класс, предоставляющий текущую версию приложения.
 */
@Singleton
class ApplicationVersionProvider @Inject constructor() {
    fun getApplicationVersion() = "2.2.0"
}
