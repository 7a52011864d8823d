package ad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer

/**
 * What an ad implementation does for each step and event; the [Ad] calls are made from these.
 */
interface AdContract<T : AdBase> : Ad {
    fun closeAd()
    fun setAd(ad: AdBase)
    fun loadAdSuccess()
    fun preLoadAd()
    fun loadAdFail()
    fun loadAd()

    fun observeLoadSuccess(lifecycle: Lifecycle, observer: Observer<AdBase>)
    fun observeClose(lifecycle: Lifecycle, observer: Observer<AdBase>)
    fun observeLoadFail(lifecycle: Lifecycle, observer: Observer<AdBase>)
    fun observeLoadStart(lifecycle: Lifecycle, observer: Observer<AdBase>)
    fun observeClick(lifecycle: Lifecycle, observer: Observer<AdBase>)
    fun observeShow(lifecycle: Lifecycle, observer: Observer<AdBase>)

    override fun prepare() = preLoadAd()

    /** An image ad holds nothing beyond its observers, which end with their lifecycles. */
    override fun destroy() {}

    override fun onLoaded(lifecycle: Lifecycle, block: (AdBase) -> Unit) {
        observeLoadSuccess(lifecycle, Observer(block))
        loadAd()
    }

    override fun onLoadFail(lifecycle: Lifecycle, block: (AdBase) -> Unit) = observeLoadFail(lifecycle, Observer(block))

    override fun onShow(lifecycle: Lifecycle, block: (AdBase) -> Unit) = observeShow(lifecycle, Observer(block))

    override fun onClick(lifecycle: Lifecycle, block: (AdBase) -> Unit) = observeClick(lifecycle, Observer(block))

    override fun onClose(lifecycle: Lifecycle, block: (AdBase) -> Unit) = observeClose(lifecycle, Observer(block))
}
