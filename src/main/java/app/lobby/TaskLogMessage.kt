package app.lobby

/**
 * A wrapper class whose instances produce a task log message.
 *
 * @param kind The kind of task type.
 * @property task The task to log.
 */
internal class TaskLogMessage(private val kind: Int, private val task: suspend () -> Unit) {
    /**
     * Gets the message produced by the task.
     *
     * @return The customized message.
     */
    fun getMessage(): String {
        // The name is that of the method in which the task lambda was declared. Kind 0 marks a
        // completed delayed task, and any other value marks a post action.
        val name: String = task.javaClass.enclosingMethod.name
        return when (kind) {
            0 -> "Completing delayed task $name"

            // Post action
            else -> "Launching (post) action $name"
        }
    }
}
