/*
 * Two extension helpers shared by the Kotlin view models. observed makes a LiveData and, if the
 * view model has an owner, attaches an observer that calls deliver with each value. request turns
 * a pair of lambdas into a ResultCallback and hands it to Requests.send together with the view
 * model's current context.
 */
package app.comic.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.core.mvvm.BaseViewModel
import app.base.core.mvvm.Requests
import app.base.core.mvvm.ResultCallback
import io.reactivex.Observable

/**
 * Live data whose values reach the screen through deliver while the view model's owner is active (none without one).
 */
internal fun <T> BaseViewModel<*, *>.observed(deliver: (T) -> Unit): MutableLiveData<T> =
    MutableLiveData<T>().also { data -> owner?.let { data.observe(it) { value -> deliver(value) } } }

/**
 * Sends call as the app's view models do: online, its result comes to onResult on the main thread and its failure to
 * onError; offline, onError at once and ErrorEvent 99.
 */
internal fun <T> BaseViewModel<*, *>.request(call: Observable<T>, onError: (Throwable) -> Unit, onResult: (T) -> Unit) =
    Requests.send(currentContext(), call, object : ResultCallback<T> {
        override fun onSuccess(t: T) = onResult(t)
        override fun onError(e: Throwable) = onError(e)
    })
