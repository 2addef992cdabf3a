package mu.internal

import mu.KLoggable
import mu.KLogger
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.slf4j.spi.LocationAwareLogger
import java.lang.reflect.Modifier

/** Internal use to work with KotlinLogging. */
internal object KLoggerFactory {
    /**
     * Retrieve a logger by name
     */
    internal fun logger(name: String): KLogger = LoggerFactory.getLogger(name).wrap()

    /**
     * Retrieve a logger named according to the class
     * from where the method is called.
     */
    internal fun logger(func: () -> Unit): KLogger {
        val name = func.javaClass.name
        // cut off the lambda's part of the class name
        val slicedName = when {
            // Checked before the plain "$" case so a file facade's Kt suffix is also dropped:
            // "a.MainKt$f$1" becomes "a.Main".
            name.contains("Kt$") -> name.substringBefore("Kt$")
            // A lambda inside a class: "a.Foo$bar$1" becomes "a.Foo".
            name.contains("$") -> name.substringBefore("$")
            else -> name
        }
        return LoggerFactory.getLogger(slicedName).wrap()
    }

    /**
     * Retrieve a logger named after the class of the KLoggable,
     * or after its enclosing class if it is a companion object
     */
    internal fun logger(loggable: KLoggable): KLogger {
        val forClass = loggable.javaClass
        // Name the logger after the enclosing class only for a companion, which is held in a
        // static field of that class with the companion's simple name and type.
        val loggerClass = forClass.enclosingClass?.let { enclosingClass ->
            try {
                enclosingClass.declaredFields.find { field ->
                    field.name == forClass.simpleName &&
                        Modifier.isStatic(field.modifiers) &&
                        field.type == forClass
                }?.let { enclosingClass }
            } catch (e: SecurityException) {
                // Without reflection access the loggable's own class names the logger.
                null
            }
        } ?: forClass
        return LoggerFactory.getLogger(loggerClass.name).wrap()
    }

    private fun jLogger(name: String): Logger = LoggerFactory.getLogger(name)

    internal fun wrapJLogger(jLogger: Logger): KLogger = jLogger.wrap()

    /**
     * An slf4j LocationAwareLogger gets its own wrapper, and any other Logger gets
     * LocationIgnorantKLogger.
     */
    private fun Logger.wrap() = when (this) {
        is LocationAwareLogger -> LocationAwareKLogger(this)
        else -> LocationIgnorantKLogger(this)
    }
}
