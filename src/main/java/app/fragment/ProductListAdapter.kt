/*
 * Shows shop products in a RecyclerView list. Each row's clickability and visible status views
 * come from the product's PurchaseState. Clicking a product no purchase has been tried for hands
 * it to the purchase callback. The list is replaced through ListAdapter, which uses
 * ProductDiffCallback to decide which rows to rebind.
 */
package app.fragment

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import belmevia.boardgames.checkers.androidapp.databinding.ShopProductsListEntryBinding

class ProductListAdapter(val onClickListener: HandlePurchaseFunction)
  : ListAdapter<Product, ProductViewHolder>(ProductDiffCallback) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
    return ProductViewHolder(
      ShopProductsListEntryBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )
  }

  override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
    val currentItem = getItem(position)
    // Only products with no attempted purchase get a listener that starts a purchase; rows in any
    // other state are marked not clickable.
    if (currentItem.procurementStatus == PurchaseState.NothingAttempted) {
      holder.binding.rootLayout.setOnClickListener() {
        onClickListener(currentItem)
      }
    } else {
      holder.binding.rootLayout.isClickable = false
    }
    holder.binding.apply {
      name.text = currentItem.name
      description.text = currentItem.description
      price.text = currentItem.humanReadablePrice
      // Holders are reused across rows, so every status view is hidden first and the when below
      // makes at most one visible again.
      price.visibility = View.GONE
      completedPurchaseIcon.visibility = View.GONE
      pendingPurchaseIcon.visibility = View.GONE
      offeredProductIcon.visibility = View.GONE
      // Products without a drawable resource skip both the image and its content description.
      currentItem.drawableResource?.let {
        icon.setImageResource(it)
        icon.contentDescription = currentItem.name
      }
      // For example, a Pending product shows only the pending icon with its price hidden, while
      // NothingAttempted shows just the price.
      when (currentItem.procurementStatus) {
        PurchaseState.NothingAttempted -> price.visibility = View.VISIBLE
        PurchaseState.Offered -> {
          offeredProductIcon.visibility = View.VISIBLE
          // the icon's animation has to be started here
          (offeredProductIcon.drawable as? AnimatedVectorDrawable)?.let {
            it.start()
          }
        }
        PurchaseState.PendingPurchase -> pendingPurchaseIcon.visibility = View.VISIBLE
        PurchaseState.CompletedPurchase -> {
          completedPurchaseIcon.visibility = View.VISIBLE
          // the icon's animation has to be started here
          (completedPurchaseIcon.drawable as? AnimatedVectorDrawable)?.let {
            it.start()
          }
        }
      }
    }
  }
}
