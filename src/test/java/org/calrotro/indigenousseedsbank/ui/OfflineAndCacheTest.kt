/*
 * Checks that cached rows are shown while the server is down and that cache older than a week is
 * dropped at start. The AppRule block stores seed and guardian rows the server does not have
 * before MainActivity launches. cachedIds reads those rows back off the main thread, and visitAll
 * opens each cached screen and waits for one row on it. One test visits everything online, stops
 * the server and visits again expecting the cached rows; the other waits for the eight-day-old
 * rows to disappear.
 */
package org.calrotro.indigenousseedsbank.ui

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.calrotro.indigenousseedsbank.MainActivity
import org.calrotro.indigenousseedsbank.data.local.AppDatabase
import org.calrotro.indigenousseedsbank.data.local.entity.toEntity
import org.calrotro.indigenousseedsbank.data.remote.Guardian
import org.calrotro.indigenousseedsbank.data.remote.Seed
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** Jobs 16 and 17: cached rows with the server down, and cache older than a week dropped at start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class OfflineAndCacheTest {
    /** Seed and guardian rows the server does not have: 901 cached 8 days ago, 902 cached 6 days ago. */
    private val app = AppRule { db ->
        val day = 24 * 60 * 60 * 1000L
        // One day is 86,400,000 ms, so ago(8) lies eight days back, past a week, and ago(6) lies
        // inside it.
        val ago = { days: Int -> System.currentTimeMillis() - days * day }
        // cachedAt is overwritten after toEntity, so each row's age is set by the test rather than
        // by the insert time.
        db.seedDao().insertSeeds(listOf(901L to 8, 902L to 6).map { (id, days) ->
            Seed(id = id, commonName = "Cached seed $id", cropType = "cereal", conservationStatus = "common",
                createdAt = "", updatedAt = "").toEntity().copy(cachedAt = ago(days))
        })
        // Guardian rows get the same ids and ages as the seeds, so each table has one stale row
        // and one recent row.
        db.guardianDao().insertGuardians(listOf(901L to 8, 902L to 6).map { (id, days) ->
            Guardian(id = id, name = "Cached guardian $id", type = "individual").toEntity().copy(cachedAt = ago(days))
        })
    }
    /**
     * Inside app in the chain, so the rows exist before the activity starts and before any pruning
     * at launch.
     */
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    /** Ids of the test seed rows, then of the test guardian rows, still in the database. */
    private fun cachedIds(): List<Long> {
        val ids = mutableListOf<Long>()
        // Runs on a separate thread and joins it, keeping Room calls off the test's main thread.
        thread {
            runBlocking {
                val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
                // mapNotNull drops ids no longer stored, so the list holds seed ids and then
                // guardian ids; with 901 pruned from both tables it is [902, 902].
                ids += listOf(901L, 902L).mapNotNull { db.seedDao().getSeedById(it)?.id }
                ids += listOf(901L, 902L).mapNotNull { db.guardianDao().getGuardianById(it)?.id }
            }
        }.join()
        return ids
    }

    /** Opens each cached screen anew (a new view-model each) and waits for a row it shows. */
    private fun visitAll(seedRow: String, guardianRow: String) {
        // The Knowledge tab always waits for the same title, which after the stop can only come
        // from the database.
        listOf("Seeds" to seedRow, "Guardians" to guardianRow, "Knowledge" to "Storing sorghum with wood ash").forEach { (tab, row) ->
            compose.onNode(hasText(tab) and hasClickAction()).performClick()
            compose.waitForIdle()
            compose.waitForText(row)
        }
        // Regions and Gallery are reached from Home, and each visit ends with a back press to
        // Home.
        compose.onNode(hasText("Home") and hasClickAction()).performClick()
        listOf("Regions" to "Kitui · Kitui Central", "Gallery" to "image").forEach { (button, row) ->
            compose.onNodeWithText(button).performClick()
            compose.waitForIdle()
            compose.waitForText(row)
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        }
    }

    @Test
    fun cachedRowsShowWithTheServerDown() {
        compose.waitForText("Welcome")
        // While the server is up, the server's own rows are expected.
        visitAll("Vigna unguiculata · legume · common", "Mary Mwende")
        // From here on, every screen has to fill itself from the database.
        app.server.stop()
        // Waits for the six-day-old rows, which the server never sent, so they can only come from
        // the cache.
        visitAll("Cached seed 902", "Cached guardian 902")
    }

    @Test
    fun cacheOlderThanAWeekIsDroppedAtStart() {
        // Pruning happens after launch and not in step with the test, so this polls until the
        // stale seed row is gone.
        compose.waitUntil(20_000) { 901L !in cachedIds() }
        // One 902 from the seeds table and one from the guardians table: the six-day rows survive,
        // and 901 is gone from both.
        assertEquals(listOf(902L, 902L), cachedIds())
    }
}
