package request

/**
 * Receives the outcome of a [Request] on the main thread.
 */
abstract class Callback {
    /**
     * result is a String, or a ByteArray when the Request was raw.
     */
    abstract fun onResult(result: Any?)

    abstract fun onError(e: Exception?)
}
