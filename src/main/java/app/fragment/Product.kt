package app.fragment

/**
 * The representation of a product as used from the ui.
 */
data class Product(
  val id: String,
  val drawableResource : Int?,
  val name: String,
  val humanReadablePrice : String?,
  val description: String,
  val procurementStatus: PurchaseState) {

  // computed once on construction
  val isOfferedOrPurchased : Boolean =
    procurementStatus == PurchaseState.Offered || procurementStatus == PurchaseState.CompletedPurchase
}
