/*
 * Each put writes one row through the DAO and each get reads one, so nothing is cached between
 * calls.
 */
package com.lorlario.lamaiads.database.preference

import androidx.preference.PreferenceDataStore

/**
 * A PreferenceDataStore on the key-value table: every value is kept as text and read back in the
 * type asked for; a missing or unreadable value gives the default.
 */
class RoomPreferenceDataStore(private val dao: KeyValuePairDao) : PreferenceDataStore() {
    /**
     * Values become text through toString; for example, 42 becomes "42" and true becomes "true",
     * and null is stored as null.
     */
    private fun put(key: String, value: Any?) = dao.put(KeyValuePair(key, value?.toString()))

    override fun putString(key: String, value: String?) = put(key, value)
    override fun putInt(key: String, value: Int) = put(key, value)
    override fun putLong(key: String, value: Long) = put(key, value)
    override fun putBoolean(key: String, value: Boolean) = put(key, value)

    override fun getString(key: String, defValue: String?): String? = dao.get(key) ?: defValue
    /**
     * Text that does not parse gives defValue; for example, "3000000000" overflows Int.
     */
    override fun getInt(key: String, defValue: Int): Int = dao.get(key)?.toIntOrNull() ?: defValue
    override fun getLong(key: String, defValue: Long): Long = dao.get(key)?.toLongOrNull() ?: defValue
    /**
     * Strict parsing accepts only "true" or "false"; anything else, such as "True", gives the
     * default.
     */
    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        dao.get(key)?.toBooleanStrictOrNull() ?: defValue
}
