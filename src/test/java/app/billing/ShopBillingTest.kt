/*
 * Checks the purchase gate on the PGN replays settings through the OwnedProducts test hooks.
 * Without ownership, opening the settings keeps the app on the preferences screen and shows the
 * purchase-required dialog. With the product marked owned, the settings open, the purchase is
 * acknowledged and the shop list shows it as bought. The helpers drive the app through
 * RunApp.Session commands, idling after each so navigation can settle.
 */
package app.billing

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.Navigation
import belmevia.boardgames.checkers.androidapp.MainActivity
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.RunApp.Session
import com.android.billingclient.api.OwnedProducts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The purchase gate of the PGN replays settings, reached from the home toolbar's Settings item. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ShopBillingTest {
    /**
     * Reset before and after every test, so ownership marked in one test cannot carry into another
     * whatever their order.
     */
    @Before fun unpaidAndQuiet() {
        OwnedProducts.resetForTest()
    }

    @After fun unpaid() = OwnedProducts.resetForTest()

    private fun openPgnReplaysSettings(a: MainActivity) {
        // Clicks the menu item whose id is preferences_fragment, then finds "PGN replays" by its
        // text, since it is not an id name.
        Session.perform(a, "menu preferences_fragment")
        Session.idle(500)
        Session.perform(a, "tap PGN replays")
        Session.idle(500)
    }

    /**
     * Null when the controller has no destination; otherwise compared with the fragment ids of the
     * navigation graph.
     */
    private fun currentScreen(a: MainActivity) =
        Navigation.findNavController(a, R.id.navigation_host_fragment).currentDestination?.id

    /**
     * True only while the latest dialog is still showing its purchase-required message; false when
     * no dialog was ever shown.
     */
    private fun purchaseAsked(a: MainActivity) = ShadowDialog.getLatestDialog()?.let {
        it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == a.getString(R.string.shop_purchase_required_message)
    } ?: false

    @Test fun unpaidPgnReplaysAskForThePurchase() {
        val a = Session.start().get() as MainActivity
        Session.idle(1000)
        openPgnReplaysSettings(a)
        // Staying on preferences_fragment shows the navigation to the PGN replays screen was
        // stopped.
        assertEquals(R.id.preferences_fragment, currentScreen(a))
        assertTrue(purchaseAsked(a))
        assertFalse(a.shop.isPgnReplaysOwned())
        assertFalse(a.shop.isAdvancedAiOwned())
    }

    @Test fun aProductSetOwnedUnlocksItsFeatureAndIsAcknowledged() {
        // Marked owned before start, so the first read of purchases on connecting can already see
        // it.
        OwnedProducts.markOwnedForTest("pgn_replays")
        val a = Session.start().get() as MainActivity
        // The purchases are read on connecting and again by the check every 5 minutes.
        var waited = 0L
        // Checks once per second of app time for up to 6 minutes, which covers the 5-minute check;
        // it stops as soon as ownership is seen.
        while (!a.shop.isPgnReplaysOwned() && waited < 6 * 60 * 1000L) { Session.idle(1000); waited += 1000 }
        openPgnReplaysSettings(a)
        assertEquals(R.id.pgn_replays_preferences_fragment, currentScreen(a))
        assertFalse(purchaseAsked(a))
        assertTrue(OwnedProducts.isAcknowledged("pgn_replays"))
        assertFalse(a.shop.isAdvancedAiOwned())

        // The shop shows it bought, with no price and no purchase on tap; the other product stays offered.
        Session.perform(a, "back")
        Session.perform(a, "back")
        Session.idle(500)
        // "#3" is taken as the numeric view id 3, not as an id name or a text.
        Session.perform(a, "tap #3")
        Session.idle(1000)
        val list = Session.find(a, "list") as RecyclerView
        // Assumes the list shows the advanced AI first and the PGN replays second.
        val (advancedAi, pgnReplays) = (0..1).map { list.getChildAt(it) }
        assertEquals(View.VISIBLE, pgnReplays.findViewById<View>(R.id.completed_purchase_icon).visibility)
        assertEquals(View.GONE, pgnReplays.findViewById<View>(R.id.price).visibility)
        // No click listener means tapping the bought item cannot start a purchase.
        assertFalse(pgnReplays.hasOnClickListeners())
        assertEquals(View.VISIBLE, advancedAi.findViewById<View>(R.id.price).visibility)
    }
}
