/*
 * Drives the app under Robolectric from its launcher entry, tapping views by id and pressing back.
 * It then checks the navigation destination, labels, toasts, button colors and loader visibility.
 * Each test calls launch first, because every helper reads the activity field that launch sets.
 * Each tap and back drains the main looper, so posted navigation and UI work has run before the
 * assertions.
 */
package com.galdaro.sporting

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SportingTest {

    private lateinit var activity: Activity

    /** Starts the app as a launcher does, with the activity that the launcher intent names. */
    private fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // Taking the activity from the launcher intent ties the test to the activity the manifest
        // declares.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val main = Class.forName(intent.component!!.className) as Class<Activity>
        // setup takes the activity through create, start and resume, so the nav host has shown its
        // start destination.
        activity = Robolectric.buildActivity(main, intent).setup().get()
    }

    /**
     * Runs only tasks that are already due, and delayed tasks wait for idleFor.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun view(id: Int) = activity.findViewById<View>(id)!!

    private fun tap(id: Int) {
        view(id).performClick()
        idle()
    }

    @Suppress("DEPRECATION")
    private fun back() {
        activity.onBackPressed()
        idle()
    }

    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /**
     * Returns a nav graph destination id, which is compared with ids such as R.id.menuFragment
     * rather than view ids.
     */
    private fun screen() = Navigation.findNavController(activity, R.id.nav_host).currentDestination!!.id

    private fun openFootball() {
        // The first tap only swaps the start label, and the second tap navigates.
        tap(R.id.start)
        tap(R.id.start)
    }

    @Test
    fun startShowsMenu() {
        launch()
        println("MainActivity shows the menu: " + text(R.id.start))
        assertEquals(R.id.menuFragment, screen())
        assertEquals("LET'S GO", text(R.id.start))
    }

    @Test
    fun startButtonSwapsLabelThenOpensFootball() {
        launch()
        tap(R.id.start)
        assertEquals(R.id.menuFragment, screen())
        assertEquals("Choose the best football player", text(R.id.start))
        tap(R.id.start)
        assertEquals(R.id.footballFragment, screen())
        // Returning from football resets the label, so a single tap afterwards stays on the menu
        // again.
        back()
        assertEquals("LET'S GO", text(R.id.start))
        tap(R.id.start)
        assertEquals(R.id.menuFragment, screen())
    }

    @Test
    fun backOnMenuRestoresFirstLabelThenLeaves() {
        launch()
        tap(R.id.start)
        back()
        assertEquals(R.id.menuFragment, screen())
        assertEquals("LET'S GO", text(R.id.start))
        // The first back after a tap only restores the label, and the second back finishes the
        // activity.
        assertFalse(activity.isFinishing)
        back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun eachPositionButtonOpensItsGroupAndBackReturns() {
        launch()
        openFootball()
        // Titles follow button order by index, so i = 0 pairs btn1 with Forward and i = 10 pairs
        // btn11 with Goalkeeper.
        listOf(
            "Forward", "Forward", "Midfielder", "Midfielder", "Midfielder", "Midfielder",
            "Defender", "Defender", "Defender", "Defender", "Goalkeeper"
        ).forEachIndexed { i, title ->
            tap(activity.resources.getIdentifier("btn${i + 1}", "id", activity.packageName))
            assertEquals(title, text(R.id.title_main))
            back()
            assertEquals(R.id.footballFragment, screen())
        }
        back()
        assertEquals(R.id.menuFragment, screen())
    }

    @Test
    fun playerChoiceIsHighlightedAndResultShowsLoader() {
        launch()
        openFootball()
        // btn11 opens the goalkeeper group, where btn1 to btn4 hold player names and btn5 asks for
        // the result.
        tap(R.id.btn11)
        val players = listOf(R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4)
        assertEquals(
            listOf("Jan Oblak", "Alisson Becker", "Marc-Andre Ter Stegen", "Ederson Moraes"),
            players.map(::text)
        )
        val loader = view(R.id.loader)
        // With no player chosen, btn5 shows a toast and leaves the loader hidden.
        tap(R.id.btn5)
        assertEquals("Make your choice", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, loader.visibility)

        val teal = ContextCompat.getColor(activity, R.color.teal_700)
        val purple = ContextCompat.getColor(activity, R.color.purple_500)
        // After each tap only the chosen button is teal, so choosing a new player turns the
        // previous one back to purple.
        for (chosen in players) {
            tap(chosen)
            assertEquals(
                players.map { if (it == chosen) teal else purple },
                players.map { (view(it).background as ColorDrawable).color }
            )
        }
        tap(R.id.btn5)
        assertEquals(View.VISIBLE, loader.visibility)
        // Advancing the looper clock by 1500 ms runs the delayed task that hides the loader again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(View.GONE, loader.visibility)
    }
}
