package ad

import androidx.lifecycle.Lifecycle

/**
 * One ad as its callers hold it: its data, its events (each observer ends with its lifecycle) and
 * its release.
 */
interface Ad {
    fun getAd(): AdBase?

    /** Readies the ad before it is handed out (called when a manager keeps it). */
    fun prepare()

    /** Shows the ad: its view is freed for the container about to hold it; it is reported visible. */
    fun showAd()

    /** Opens what the ad points at (as a tap on it does). */
    fun clickAd()

    /** Releases what the ad holds. */
    fun destroy()

    /** Calls [block] once the ad is loaded, and starts loading it with the size set on its data. */
    fun onLoaded(lifecycle: Lifecycle, block: (AdBase) -> Unit)

    /** Calls [block] when the ad could not be loaded (its image failed). */
    fun onLoadFail(lifecycle: Lifecycle, block: (AdBase) -> Unit)

    fun onShow(lifecycle: Lifecycle, block: (AdBase) -> Unit)

    fun onClick(lifecycle: Lifecycle, block: (AdBase) -> Unit)

    fun onClose(lifecycle: Lifecycle, block: (AdBase) -> Unit)
}
