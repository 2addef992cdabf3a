/*
 * Shows the shop's product list, bound to a ViewModel, and hands purchases picked in the list to
 * HandlePurchaseFunction. When the navigation arguments name a product, its purchase flow starts
 * as the view is created. Each resume marks the injected ShopBilling as acknowledged, both in its
 * LiveData and in its preferences.
 */
package belmevia.boardgames.checkers.androidapp.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.billing.ShopBilling
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import belmevia.boardgames.checkers.androidapp.databinding.ShopFragmentBinding
import app.fragment.HandlePurchaseFunction
import app.fragment.InjectableFragment
import app.fragment.ProductListAdapter
import app.fragment.ShopFragmentArgs

@AndroidEntryPoint
class Fragment : InjectableFragment() {

    private val viewModel: ViewModel by viewModels()
    private val navArgs: ShopFragmentArgs by navArgs()
    private lateinit var binding: ShopFragmentBinding
    @Inject
    lateinit var shop: ShopBilling

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        binding = ShopFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.list.adapter = ProductListAdapter(HandlePurchaseFunction(this))
        // Runs on every view creation while the argument is set.
        if (navArgs.productIdToPurchase != null) {
            shop.launchPurchaseFlow(requireActivity(), navArgs.productIdToPurchase!!)
        }
        return binding.rootLayout
    }

    override fun onResume() {
        super.onResume()
        // Setting value directly requires the main thread, which onResume runs on. apply writes
        // the preference asynchronously.
        shop.acknowledgedLiveData.value = true
        shop.prefs.edit().putBoolean("acknowledged", true).apply()
    }
}
