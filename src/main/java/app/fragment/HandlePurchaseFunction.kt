/*
 * Lets the product list call back into the shop fragment: invoking it with a Product starts the
 * shop's purchase flow for that product's id.
 */
package app.fragment

import kotlin.jvm.internal.FunctionReferenceImpl
import belmevia.boardgames.checkers.androidapp.shop.Fragment

class HandlePurchaseFunction(shopFragment: Any?)
    : FunctionReferenceImpl(1, shopFragment, Fragment::class.java, "handlePurchase", "handlePurchase(Lkraftedbytes/boardgames/checkers/androidapp/shop/Product;)V", 0),  Function1<Product, Any?> {

    override fun invoke(product: Product) {
        val fragment = receiver as Fragment
        // requireActivity throws when the fragment has no activity, so this should only run while
        // the fragment is attached.
        fragment.shop.launchPurchaseFlow(fragment.requireActivity(), product.id)
    }
}
