package org.telsalor.arch.base.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import org.telsalor.arch.net.RequestProxy
import app.state.UiState

/**
 * Base ViewModel class that provides common functionality for all ViewModels.
 *
 * This ViewModel provides:
 * - Request creation through RequestProxy
 * - Observable UI state and loading state
 */
abstract class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    /**
     * Stays null until bindLifecycleOwner is called, so every reader has to handle null.
     */
    var lifecycleOwner: LifecycleOwner? = null

    fun bindLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (lifecycleOwner === owner) lifecycleOwner = null
    }

    /**
     * General observable UI state.
     */
    val dataState = MutableLiveData<UiState>()

    /**
     * Observable loading state.
     */
    val isLoading = MutableLiveData(false)

    /**
     * Creates a RequestProxy tied to this ViewModel.
     *
     * @return RequestProxy instance ready for making API calls
     */
    fun <T> createRequest(): RequestProxy<T> {
        // Each call builds a new RequestProxy; nothing is cached here.
        return RequestProxy(viewModelScope)
    }

    /**
     * Updates the loading state.
     *
     * @param isLoading true to show loading, false to hide
     */
    fun setLoading(isLoading: Boolean) {
        this.isLoading.postValue(isLoading)
    }
}
