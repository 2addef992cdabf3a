package app.billing

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity

/**
 * Closes the confirmation dialog and starts the purchase flow for [productId].
 */
class ConfirmPurchaseListener(
    private val repository: ShopBilling,
    private val activity: FragmentActivity,
    private val productId: String
) : DialogInterface.OnClickListener {
    /**
     * Cancelling rather than dismissing also runs any cancel listener set on the dialog.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()

        repository.launchPurchaseFlow(activity, productId)
    }
}
