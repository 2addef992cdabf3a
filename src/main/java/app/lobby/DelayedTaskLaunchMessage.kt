package app.lobby

import kotlin.time.Duration

/**
 * A wrapper around the log message announcing the launch of a delayed task.
 *
 * @param delay The length of the delay of the task.
 * @param task The delayed task.
 */
internal class DelayedTaskLaunchMessage(private val delay: Duration, private val task: suspend () -> Unit) {
    /**
     * Gets the message produced by the delayed task.
     *
     * @return The message produced by the delayed task.
     */
    fun getMessage(): String {
        // The name is that of the method in which the task lambda was declared, looked up through
        // Java reflection.
        val name: String = task.javaClass.enclosingMethod.name
        return "Launching delayed task for $delay $name"
    }
}
