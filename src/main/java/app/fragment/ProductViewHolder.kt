/*
 * Keeps a row's binding for the adapter; the binding's root layout is the row's view.
 */
package app.fragment

import androidx.recyclerview.widget.RecyclerView
import belmevia.boardgames.checkers.androidapp.databinding.ShopProductsListEntryBinding

class ProductViewHolder(
  val binding: ShopProductsListEntryBinding
) : RecyclerView.ViewHolder(binding.rootLayout)
