/*
 * Carries app-wide events through one shared PublishSubject. post pushes any object in, and
 * observe narrows the stream to one class. A PublishSubject keeps no past events, so only
 * observers subscribed when post runs receive an event.
 */
package event

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * App-wide events: post hands an event to every current observer of its type.
 */
object EventBus {
    /**
     * Public because the inline reified observe is expanded at call sites and so can only reach
     * public members.
     */
    val subject: PublishSubject<Any> = PublishSubject.create<Any>()

    fun post(event: Any) = subject.onNext(event)

    /**
     * ofType matches by instance check, so observing a supertype also delivers events of its
     * subclasses.
     */
    inline fun <reified T : Any> observe(): Observable<T> = subject.ofType(T::class.java)
}

/**
 * code tells what happened (3: WeChat sign-in code, 4: WeChat payment done); data is its payload.
 */
data class EventMessage(val code: Int, val data: Any? = null)
