/*
 * Hosts the navigation graph behind a toolbar and, once created, starts background work tied to
 * its lifecycle. onCreate applies the stored theme, sets the layout, then wires the toolbar and
 * action bar to the nav controller, so both the menu handler and the up handler route through it.
 * It then launches three coroutines in lifecycleScope: an achievements sync repeated every five
 * minutes, a purchases check on the same cadence and a single sign-in call. The loops have no exit
 * of their own and stop only when lifecycleScope is cancelled as the activity is destroyed.
 */
package belmevia.boardgames.checkers.androidapp

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.billing.AchievementTracker
import app.billing.PlayerSignIn
import app.billing.ShopBilling
import app.hilt.preferences.AppPreferences
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import belmevia.boardgames.checkers.androidapp.databinding.MainActivityBinding
import belmevia.boardgames.checkers.androidapp.utils.SoundsPlayer
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /****************************** Private constants */

    private companion object {
        val initialAchievementsCheckDelay = 2.seconds
        val achievementsCheckInterval = 5.minutes
        val purchasesCheckInterval = 5.minutes
    }

    /****************************** Injected properties */

    @Inject
    lateinit var achievements: AchievementTracker

    @Inject
    lateinit var playerStore: PlayerSignIn

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var shop: ShopBilling

    @Inject
    lateinit var soundsPlayer: SoundsPlayer

    /****************************** Private properties */

    private val viewsBinding by lazy {
        MainActivityBinding.inflate(layoutInflater)
    }

    /**
     * Resolved on first use, which must come after setContentView, since the host fragment only
     * exists once the layout is set.
     */
    private val navController: NavController by lazy {
        val hostFragment = supportFragmentManager
            .findFragmentById(R.id.navigation_host_fragment) as NavHostFragment
        hostFragment.navController
    }

    /**
     * Passing the whole graph makes its start destination the only top-level one; the fallback
     * returning false lets onSupportNavigateUp fall through to super.
     */
    private val appBarConfiguration by lazy {
        val topLevelDestinations = navController.graph
        AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
    }

    /****************************** Lifecycle callbacks */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stored theme 2 forces light mode, 3 forces dark mode; anything else keeps the default
        if (preferences.theme == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else if (preferences.theme == 3) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }

        // The theme is applied before this so the layout inflates under the chosen night mode.
        setContentView(viewsBinding.rootLayout)

        val topLevelDestinations = navController.graph
        // Same settings as appBarConfiguration, so the toolbar and onSupportNavigateUp agree on
        // where Up is shown.
        val appBarConfig = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        viewsBinding.mainToolbar.apply {
            setupWithNavController(navController, appBarConfig)
        }
        setSupportActionBar(viewsBinding.mainToolbar)
        setupActionBarWithNavController(navController, appBarConfig)

        launchAchievementsCheck()
        launchShopPurchasesCheck()
        handleSigningIntoGooglePlayGames()
    }

    override fun onDestroy() {
        super.onDestroy()
        soundsPlayer.stopCurrentMusic()
    }

    /****************************** Menu options & actions */

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Navigates when the item's id matches a destination in the graph; otherwise the default
        // handling runs.
        return item.onNavDestinationSelected(navController) ||
                super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration) ||
                super.onSupportNavigateUp()
    }

    /****************************** API calls when activity gets created */

    private fun launchAchievementsCheck() = lifecycleScope.launch {
        // Syncs start at about 0:02, then each waits 5 min after the previous sync finishes, e.g.
        // 0:02, then 5:02 plus the first sync's time.
        delay(initialAchievementsCheckDelay)
        while (true) {
            withContext(Dispatchers.IO) {
                achievements.syncAchievements(this@MainActivity, true)
            }
            delay(achievementsCheckInterval)
        }
    }

    private fun launchShopPurchasesCheck() = lifecycleScope.launch {
        // When this flag is set, no purchase check runs at all for this activity.
        if (shop.installedBeforeFirstCutoff) {
            return@launch
        }

        // Checks right away, then every 5 min: t=0, 5:00, 10:00, plus each check's own running
        // time.
        shop.checkPurchases()
        while (true) {
            delay(purchasesCheckInterval)
            shop.checkPurchases()
        }
    }

    private fun handleSigningIntoGooglePlayGames() = lifecycleScope.launch {
        playerStore.signIn(this@MainActivity)
    }
}
