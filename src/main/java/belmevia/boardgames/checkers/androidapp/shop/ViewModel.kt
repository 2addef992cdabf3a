/*
 * Exposes ShopBilling's product details and connection state to the shop layout. Each is wrapped
 * in distinctUntilChanged, so observers see a value only when it differs from the previous one.
 */
package belmevia.boardgames.checkers.androidapp.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.billing.ShopBilling
import app.fragment.Product
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ViewModel @Inject constructor(
    shop: ShopBilling
) : androidx.lifecycle.ViewModel()
{
    val products: LiveData<List<Product>> = Transformations.distinctUntilChanged(shop.productDetailsLiveData)
    val loading: LiveData<Boolean> = Transformations.distinctUntilChanged(shop.connectedLiveData)
}
