/*
 * Carries an optional product id to buy into the shop screen, read from a navigation Bundle, with
 * equality, hash and text based only on that id.
 */
package app.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

class ShopFragmentArgs(
  val productIdToPurchase: String?
) : NavArgs {
  override fun equals(other: kotlin.Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ShopFragmentArgs

    if (productIdToPurchase != other.productIdToPurchase) return false

    return true
  }

  override fun hashCode(): Int {
    // Kotlin's nullable hashCode gives 0 for a null id, so args without a product all hash the
    // same.
    var result = productIdToPurchase.hashCode()
    return result
  }

  override fun toString(): String {
    return "FragmentArgs(productIdToPurchase=$productIdToPurchase)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShopFragmentArgs {
      // The class loader is set on the Bundle before any value is read from it.
      bundle.classLoader = ShopFragmentArgs::class.java.classLoader
      val __productIdToPurchase : String?
      if (bundle.containsKey("productIdToPurchase")) {
        __productIdToPurchase = bundle.getString("productIdToPurchase")
      } else {
        __productIdToPurchase = null
      }
      return ShopFragmentArgs(__productIdToPurchase)
    }
  }
}
