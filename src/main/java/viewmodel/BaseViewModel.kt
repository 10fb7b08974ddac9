/*
 * Gives subclass view models one CompositeDisposable to register their Rx subscriptions with.
 * onCleared disposes them all, so none outlive the view model.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Keeps the view model's subscriptions and disposes them when the view model is cleared.
 */
open class BaseViewModel : ViewModel() {
    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        // clear disposes the held subscriptions but leaves the container usable. With dispose, any
        // later add would be disposed at once instead of kept.
        disposables.clear()
        super.onCleared()
    }
}
