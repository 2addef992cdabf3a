package mu

import mu.internal.KLoggerFactory
import org.slf4j.Logger

/**
 * Each overload delegates to KLoggerFactory, which also chooses which KLogger wrapper is returned.
 */
object KotlinLogging {
    /**
     * Retrieve a logger by name
     */
    fun logger(name: String): KLogger = KLoggerFactory.logger(name)

    /**
     * Retrieve a logger named according to the sending class
     */
    fun logger(func: () -> Unit): KLogger = KLoggerFactory.logger(func)

    /**
     * Wrap an existing slf4j logger in a KLogger
     */
    fun logger(underlyingLogger: Logger): KLogger = KLoggerFactory.wrapJLogger(underlyingLogger)
}
