/*
 * Lets the list diff match rows by product id, then redraw a matched row only if any field
 * changed.
 */
package app.fragment

import androidx.recyclerview.widget.DiffUtil

object ProductDiffCallback : DiffUtil.ItemCallback<Product>() {
  override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
    return oldItem.id == newItem.id
  }

  override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
    return oldItem == newItem
  }
}
