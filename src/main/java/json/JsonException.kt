/*
 * Wraps a JSON parse failure, keeping the original as its cause.
 */
package json

class JsonException(cause: Throwable) : Exception(cause)
