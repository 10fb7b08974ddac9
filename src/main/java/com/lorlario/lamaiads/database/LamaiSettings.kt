/*
 * Exposes app settings as typed properties saved in a Room key-value database. The database is
 * built lazily, but dataStore is created when the object initializes, so the first use of
 * LamaiSettings opens it. Each property reads and writes through dataStore under its string key,
 * and its lambda gives the default value.
 */
package com.lorlario.lamaiads.database

import androidx.room.Room
import com.lorlario.lamaiads.database.preference.KeyValueDatabase
import com.lorlario.lamaiads.database.preference.RoomPreferenceDataStore
import com.lorlario.lamaiads.ktls.boolean_
import com.lorlario.lamaiads.ktls.int_
import com.lorlario.lamaiads.ktls.long_
import com.lorlario.lamaiads.ktls.string
import app.AppHolder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LamaiSettings {

    private val instance: KeyValueDatabase by lazy {
        val context = AppHolder.app
        // Creates the databases directory first; a null parent skips this step.
        context.getDatabasePath("lamai_settings_path.db").parentFile?.mkdirs()
        // Main-thread queries are allowed, and a schema version change drops all stored settings
        // instead of migrating them.
        Room.databaseBuilder(
            context,
            KeyValueDatabase::class.java,
            "lamai_settings_path.db"
        ).allowMainThreadQueries().fallbackToDestructiveMigration()
            .enableMultiInstanceInvalidation().setQueryExecutor {
                // Room work is dispatched onto a global coroutine
                GlobalScope.launch {
                    // Each query task runs in its own coroutine on the default dispatcher, so
                    // tasks may run concurrently.
                    it.run()
                }
            }.build()
    }

    val dataStore = RoomPreferenceDataStore(instance.keyValuePairDao())


    var isPrivateBrowsing by dataStore.boolean_("isPrivateBrowsing") { false }

    var isNoPicture: Boolean by dataStore.boolean_("isNoPicture") { false }

    /**
     * The stored key differs from the property name, so renaming the key string would leave saved
     * values unread.
     */
    var protectedDay: Long by dataStore.long_("isProtected") { 0L }

    var hasShowReward: Long by dataStore.long_("hasShowReward") { 0L }

    var wifiBaoBiaoEnable: Boolean by dataStore.boolean_("wifiBaoBiaoEnable") { false }

    var oaid: String by dataStore.string("oaid") { "" }

    /*
    IMEI
     */
    var imei by dataStore.string("IMEI") { "" }

    var androidId by dataStore.string("ANDROID_ID") { "" }

    var isAnalysis: Boolean by dataStore.boolean_("isAnalysis") { false }

    var userAgent by dataStore.string("userAgent") { "" }

    var searchEngine by dataStore.int_("searchEngine") { 0 }

    var fontSize by dataStore.int_("fontSize") { 4 }

    var fragmentStyle by dataStore.int_("fragmentStyle") { 0 }

    var freeTrial by dataStore.int_("freeTrial") { 2 }

    var wechatAppId: String by dataStore.string("wechatAppId") { "" }

}
