/*
 * Robolectric test of the shop tab on an unpaid install. It reads the three product rows, checks
 * that each shows a price and neither the owned nor the offered icon, then taps the first row. The
 * stub billing client answers that flow with OK and then a USER_CANCELED update, so the product
 * stays unowned.
 */
package belmevia.boardgames.checkers.androidapp.shop

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import belmevia.boardgames.checkers.androidapp.MainActivity
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.RunApp.Session
import com.android.billingclient.api.OwnedProducts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The shop screen, opened from the home toolbar, on a fresh install with nothing paid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class FragmentTest {
    /**
     * Purchase marks live in static state, so they are cleared before the test; a mark left by
     * another test would change the rows.
     */
    @Before fun unpaidAndQuiet() {
        OwnedProducts.resetForTest()
    }

    @Test fun listsTheProductsUnpaidAndATapStartsThePurchaseFlow() {
        val a = Session.start().get() as MainActivity
        Session.perform(a, "tap #3")
        Session.idle(1000)
        val list = Session.find(a, "list") as RecyclerView
        // childCount counts only the rows laid out, so the name check relies on all three rows
        // fitting the configured screen.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Advanced ai", "Pgn replays", "Online pass"), rows.map { it.findViewById<TextView>(R.id.name).text.toString() })
        for (row in rows) {
            assertEquals(View.VISIBLE, row.findViewById<View>(R.id.price).visibility)
            assertEquals(View.GONE, row.findViewById<View>(R.id.completed_purchase_icon).visibility)
            assertEquals(View.GONE, row.findViewById<View>(R.id.offered_product_icon).visibility)
        }
        assertFalse(a.shop.isAdvancedAiOwned())
        assertFalse(a.shop.isPgnReplaysOwned())

        ShadowLog.clear()
        Session.click(rows[0])
        // The log text is the stub BillingResult's toString, and code 0 is the OK that
        // launchBillingFlow returns once connected. Its later USER_CANCELED update carries no
        // purchase, so AI stays unowned.
        assertTrue(ShadowLog.getLogsForTag("ShopBilling").any { it.msg.startsWith("Billing result: Response Code: 0") })
        assertFalse(a.shop.isAdvancedAiOwned())
    }
}
