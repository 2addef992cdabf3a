package belmevia.boardgames.checkers.androidapp.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.billing.ShopBilling
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ViewModel @Inject constructor(
    shop: ShopBilling
) : androidx.lifecycle.ViewModel()
{
    /**
     * Consecutive equal values are dropped, so bound views do not refresh on repeats.
     */
    val products: LiveData<*> = Transformations.distinctUntilChanged(shop.products)
    val loading: LiveData<*> = Transformations.distinctUntilChanged(shop.loading)
}
