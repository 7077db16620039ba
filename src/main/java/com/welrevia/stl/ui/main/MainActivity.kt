/*
 * Hosts the app's toolbar, side drawer and bottom navigation, all bound to one NavController, and
 * switches the bottom menu and the current screen according to the signed-in user's role. onCreate
 * builds the views and navigation before it asks MainViewModel to load the stored user. This order
 * matters because refreshNavigation, which every observer callback ends in, uses the lateinit
 * navController. The userDetails and logoutUser LiveData both lead into refreshNavigation, which
 * also records the role in BaseViewModel. Other screens can reach the loader overlay, the
 * NavController and the toolbar icon through the public methods.
 */
package com.welrevia.stl.ui.main

import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseActivity
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.EventObserver
import com.welrevia.stl.databinding.ActivityMainBinding

class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding

    private lateinit var navController: NavController

    private var loadingIndicatorDialog: AlertDialog? = null

    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the light theme whatever the system night setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupUserNavigation()
        setupDrawerNavigation()
        setupObservers()

        viewModel.loadUserDetails()
    }

    /**
     * Refills the drawer header every time the activity returns to the foreground.
     */
    override fun onResume() {
        super.onResume()

        val header = binding.navigationView.getHeaderView(0)
        // Guards against a drawer with no header view, so the lookups below are skipped instead of
        // failing.
        if (header != null) {
            val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            val deviceRef: TextView? = header.findViewById(R.id.device_id)
            deviceRef?.let {
                it.text = getString(R.string.device_id_s, deviceId)
            }

            val appVersionRef: TextView? = header.findViewById(R.id.app_version)
            appVersionRef?.let {
                it.text = getString(R.string.app_version_s, "1.0.14")
            }
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        toolbar.setTitleTextColor(getColor(R.color.white))
        // Toggles the side drawer from the toolbar's navigation icon.
        toolbar.setNavigationOnClickListener {
            val drawerLayout = binding.drawerLayout
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawers()
            } else {
                drawerLayout.openDrawer(GravityCompat.START)
            }
        }
    }

    private fun setupUserNavigation() {
        navController = findNavController(R.id.nav_host_fragment_activity_main)

        // Destinations in this set show the drawer icon instead of an up arrow.
        val topLevelDestinations = setOf(
            R.id.navigation_dashboard,
            R.id.navigation_results,
            R.id.navigation_transaction,
            R.id.navigation_login,
            R.id.navigation_account,
        )
        val showNavigationViewDestinations = setOf(
            R.id.navigation_dashboard,
            R.id.navigation_results,
            R.id.navigation_transaction,
            R.id.navigation_login,
            R.id.navigation_account,
        )
        val drawerLayout = binding.drawerLayout
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        val navViewBottom = binding.navView
        // Passing false turns off saving and restoring each tab's back stack when the user
        // switches tabs.
        NavigationUI.setupWithNavController(navViewBottom, navController, false)
        val toolbarView = binding.toolbar
        NavigationUI.setupWithNavController(toolbarView, navController, appBarConfiguration)

        // The bottom navigation is shown only on the listed destinations
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (showNavigationViewDestinations.contains(destination.id)) {
                binding.navView.visibility = View.VISIBLE
            } else {
                binding.navView.visibility = View.GONE
            }
        }
    }

    /**
     * Handles up presses through the NavController, with the drawer as the layout it may open.
     */
    override fun onSupportNavigateUp(): Boolean {
        return NavigationUI.navigateUp(navController, binding.drawerLayout)
    }

    private fun setupDrawerNavigation() {
        binding.apply {
            // Drawer items only close the drawer; returning false leaves the item unmarked as
            // selected.
            navigationView.setNavigationItemSelectedListener {
                drawerLayout.closeDrawers()
                false
            }
        }
    }

    fun showLoader() {
        binding.apply {
            loader.visibility = View.VISIBLE
        }
    }

    fun hideLoader() {
        binding.apply {
            loader.visibility = View.GONE
        }
    }

    fun getNavigationController(): NavController {
        return navController
    }

    /**
     * Takes a drawable resource id for the action bar's home indicator.
     */
    fun updateIcon(icon: Int) {
        supportActionBar?.apply {
            setHomeAsUpIndicator(icon)
        }
    }

    /**
     * Example: a stored type "teller" maps to ADMIN, so the authenticated menu is inflated and the
     * dashboard opens.
     */
    fun refreshNavigation(userRoles: UserRoles, isLogout: Boolean = false) {
        hideLoader()
        BaseViewModel.currentUserRole = userRoles
        // inflateMenu appends items, so the old menu is cleared first to avoid duplicate tabs.
        with(binding.navView.menu) { clear() }
        when (userRoles) {
            UserRoles.ADMIN, UserRoles.AGENT, UserRoles.BETTOR, UserRoles.TELLER, UserRoles.PAYOUT, UserRoles.USER -> {
                binding.navView.inflateMenu(R.menu.bottom_nav_menu_authenticated)
                navController.navigate(R.id.navigation_dashboard)
            }

            UserRoles.NON_USER -> {
                binding.navView.inflateMenu(R.menu.bottom_nav_menu_public)
                // A logout lands on login, with the signed-in screens taken off the back stack; a
                // start with no stored user lands on results.
                if (isLogout) {
                    // Popping up to the graph itself, inclusive, empties the back stack, so Back
                    // from login cannot return to signed-in screens.
                    navController.navigate(R.id.navigation_login, null,
                        NavOptions.Builder().setPopUpTo(navController.graph.id, true).build())
                } else {
                    navController.navigate(R.id.navigation_results)
                }
            }
        }
        // Closes the drawer so it is not left open over the new screen.
        binding.drawerLayout.closeDrawers()
    }

    fun logoutUser() {
        viewModel.executeLogout()
    }

    private fun setupObservers() {
        viewModel.logoutUser.observe(this, EventObserver { loggedOut ->
            hideLoader()
            if (loggedOut) {
                refreshNavigation(UserRoles.NON_USER, true)
            }
        })

        viewModel.userDetails.observe(this) { user ->
            if (user != null) {
                // A user with a null type becomes "", which maps to NON_USER.
                refreshNavigation(UserRoles.toUserRole(user.type ?: ""), false)
            } else {
                refreshNavigation(UserRoles.NON_USER, false)
            }
        }
    }
}
