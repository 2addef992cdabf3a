/*
 * Unchecked exception with no members of its own, so code can throw it without a throws clause.
 */
package ai;

public final class AppException extends RuntimeException {
}
