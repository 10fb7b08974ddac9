/*
 * Builds read/write property delegates backed by a PreferenceDataStore. Each extension function
 * pairs a key and a lazily evaluated default with a getter and setter made from the store, and
 * StoredProperty forwards every property read and write to that pair. Nothing is cached in the
 * delegate, so each access goes back to the store and sees the latest stored value.
 */
package com.lorlario.lamaiads.ktls

import androidx.preference.PreferenceDataStore
import com.evveza.meiyingbrowser.ktls.BooleanGetter
import com.evveza.meiyingbrowser.ktls.BooleanSetter
import com.evveza.meiyingbrowser.ktls.IntGetter
import com.evveza.meiyingbrowser.ktls.IntSetter
import com.evveza.meiyingbrowser.ktls.LongGetter
import com.evveza.meiyingbrowser.ktls.LongSetter
import com.evveza.meiyingbrowser.ktls.StringGetter
import com.evveza.meiyingbrowser.ktls.StringSetter
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property stored under key in the data store; default gives its value when none is stored. */
private class StoredProperty<T>(
    private val key: String,
    private val default: () -> T,
    private val getter: (String, T) -> T?,
    private val setter: (String, T) -> Unit
) : ReadWriteProperty<Any?, T> {
    /**
     * The default lambda is called once to give the getter its fallback, and again if the getter
     * answers null. One read can therefore run it twice, so it should be cheap and free of side
     * effects.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getter(key, default()) ?: default()

    /**
     * The write goes to the setter under the fixed key and ignores the property's name, so two
     * properties given the same key share one stored value.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = setter(key, value)
}

/**
 * The four builders differ only in the getter and setter pair they pass; each call makes a new
 * delegate that holds nothing but its key and functions.
 */
fun PreferenceDataStore.boolean_(key: String, default: () -> Boolean): ReadWriteProperty<Any?, Boolean> =
    StoredProperty(key, default, BooleanGetter(this), BooleanSetter(this))

fun PreferenceDataStore.int_(key: String, default: () -> Int): ReadWriteProperty<Any?, Int> =
    StoredProperty(key, default, IntGetter(this), IntSetter(this))

fun PreferenceDataStore.long_(key: String, default: () -> Long): ReadWriteProperty<Any?, Long> =
    StoredProperty(key, default, LongGetter(this), LongSetter(this))

fun PreferenceDataStore.string(key: String, default: () -> String): ReadWriteProperty<Any?, String> =
    StoredProperty(key, default, StringGetter(this), StringSetter(this))
