/*
 * Exercises the four stored-list managers on a Robolectric device prepared by Host.startDevice,
 * checking what each call returns and which calls notify registered listeners. One listener lambda
 * counts notifications in changes. The managers are shared objects, so each test registers and
 * unregisters that listener itself. The assertions fix several behaviours: history is kept newest
 * first, and add replaces an entry that has the same id. add, collection create and country-code
 * update notify listeners, while find, deleteList, site lookups and country-code create stay
 * silent.
 */
package com.evveza.meiyingbrowser.database

import com.evveza.meiyingbrowser.model.entity.bean.AddWebData
import com.evveza.meiyingbrowser.model.entity.bean.CollectData
import com.evveza.meiyingbrowser.model.entity.bean.HistoryData
import com.evveza.meiyingbrowser.model.entity.response.CountryPhoneData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.Host

@RunWith(RobolectricTestRunner::class)
class StoredListsTest {
    /**
     * JUnit builds a new test instance for every test method, so this count starts at zero in each
     * test.
     */
    private var changes = 0
    private val listener: () -> Unit = { changes++ }

    @Before
    fun host() {
        // Runs before every test, so each manager works against the device Host has started.
        Host.startDevice(RuntimeEnvironment.getApplication())
    }

    @Test
    fun historyIsKeptNewestFirstAndListenersHearEachChange() {
        // The clear happens before this test's listener is registered, so it never shows up in
        // changes.
        HistoryDataManager.clear()
        HistoryDataManager.registerCallback(listener)
        HistoryDataManager.add(HistoryData(title = "a", url = "https://a.example"))
        HistoryDataManager.add(HistoryData(title = "b", url = "https://b.example"))
        // Two adds give two notifications, and the later add comes first in getAll.
        assertEquals(listOf("b", "a"), HistoryDataManager.getAll().map { it.title })
        assertEquals(2, changes)
        // find only reads, so the count stays at 2.
        assertTrue(HistoryDataManager.find("https://a.example"))
        assertEquals(2, changes)
        // delete returns the number of entries removed: 0 for a url that was never stored.
        assertEquals(0, HistoryDataManager.delete("https://nowhere.example"))
        assertEquals(1, HistoryDataManager.delete("https://a.example"))
        val b = HistoryDataManager.getAll().single()
        HistoryDataManager.update(b.copy(title = "b2"))
        assertEquals("b2", HistoryDataManager.get(b.id)!!.title)
        // add with an id that is already stored replaces that entry instead of adding a second
        // one, so single() still finds exactly one.
        HistoryDataManager.add(b.copy(title = "b3"))
        assertEquals("b3", HistoryDataManager.getAll().single().title)
        val before = changes
        // deleteList empties the store without notifying, unlike add.
        HistoryDataManager.deleteList(mutableListOf(b))
        assertEquals(before, changes)
        assertTrue(HistoryDataManager.getAll().isEmpty())
        // Unregistered so the shared manager stops calling this finished test's counter.
        HistoryDataManager.unregisterCallback(listener)
    }

    @Test
    fun collectionsAreReplacedUpdatedAndDeleted() {
        CollectDataManager.registerCallback(listener)
        // One create call with two items notifies once, not once per item.
        CollectDataManager.create(listOf(CollectData(title = "x", url = "https://x.example"), CollectData(title = "y", url = "https://y.example")))
        assertEquals(1, changes)
        // The assertions expect only these two entries, so the collection store must be empty when
        // this test starts.
        val all = CollectDataManager.getAll()
        assertEquals(setOf("x", "y"), all.map { it.title }.toSet())
        // update returns the number of changed entries.
        assertEquals(1, CollectDataManager.update(all[0].copy(editor = true)))
        assertTrue(CollectDataManager.get(all[0].id)!!.editor)
        // add with all[1]'s id replaces it, so the store still holds two items, now x and y2.
        CollectDataManager.add(all[1].copy(title = "y2"))
        assertEquals(setOf("x", "y2"), CollectDataManager.getAll().map { it.title }.toSet())
        val before = changes
        assertTrue(CollectDataManager.find("https://x.example"))
        assertEquals(before, changes)
        // Deleting a list returns how many entries were removed.
        assertEquals(2, CollectDataManager.delete(CollectDataManager.getAll()))
        assertFalse(CollectDataManager.find("https://x.example"))
        CollectDataManager.unregisterCallback(listener)
    }

    @Test
    fun addedSitesAreFoundByTypeAndByTheAddedFlag() {
        // No listener is registered yet, so notifications from this create are not counted.
        AddWebDataManager.create(listOf(
            AddWebData(title = "news", url = "https://n.example", iconResourceId = 0, type = "news"),
            AddWebData(title = "mine", url = "https://m.example", iconResourceId = 0, isAdd = true, type = "tools")
        ))
        assertEquals(listOf("news"), AddWebDataManager.getByType("news").map { it.title })
        // getAllAddData returns only entries with isAdd set, whatever their type.
        assertEquals(listOf("mine"), AddWebDataManager.getAllAddData().map { it.title })
        AddWebDataManager.registerCallback(listener)
        // Registered after create, so the 0 below shows that find notified nobody.
        assertTrue(AddWebDataManager.find("https://n.example"))
        assertEquals(0, changes)
        AddWebDataManager.unregisterCallback(listener)
        assertEquals(1, AddWebDataManager.delete("https://n.example"))
        // An id that was never stored gives null rather than an exception.
        assertNull(AddWebDataManager.get(999))
    }

    @Test
    fun countryCodesAreStoredAndUpdated() = runBlocking {
        CountryCodeManager.registerCallback(listener)
        CountryCodeManager.create(listOf(CountryPhoneData(id = 86, chinese_name = "中国", country_code = "CN", phone_code = "86")))
        // Country-code create notifies nobody: changes stays at 0.
        assertEquals(0, changes)
        val cn = CountryCodeManager.getAll().single { it.id == 86L }
        // Updating with a list notifies once.
        CountryCodeManager.update(listOf(cn.copy(english_name = "China")))
        assertEquals(1, changes)
        assertEquals("China", CountryCodeManager.getAll().single { it.id == 86L }.english_name)
        CountryCodeManager.unregisterCallback(listener)
    }
}
