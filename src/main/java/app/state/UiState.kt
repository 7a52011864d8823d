package app.state

/**
 * The state a screen shows. Code 0 is a plain or successful state.
 */
open class UiState(val code: Int = 0) {
    /** A request is running. */
    class Loading : UiState()

    /** A request failed with [code]; [msg] says why. */
    class Error(val msg: String, code: Int) : UiState(code)
}
