/*
 * Base dialog fragment that ties a screen to its BaseViewModel. The application's component
 * supplies both the view-model factory and field injection. After the subclass calls initiate, the
 * fragment turns the view model's one-shot events into loader, toast, navigation-menu and
 * session-expired dialog actions on MainActivity. Navigation and title helpers also go through
 * MainActivity, so they do nothing when the fragment sits in another activity.
 */
package com.welrevia.stl.common

import android.content.Context
import android.provider.Settings
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import com.welrevia.stl.R
import com.welrevia.stl.application.StlApplication
import com.welrevia.stl.di.StlComponent
import com.welrevia.stl.ui.main.MainActivity
import com.welrevia.stl.ui.main.UserRoles
import com.welrevia.stl.utils.AlertDialogUtils

abstract class BaseFragment<V : BaseViewModel> : DialogFragment(), LifecycleObserver {

    private lateinit var viewModel: BaseViewModel

    /**
     * Makes default view-model lookups from this fragment use the component's factory; reading it
     * before the fragment is attached throws, since requireActivity fails.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (requireActivity().application as StlApplication).component.viewModelFactory()

    /**
     * Fills the @Inject fields through the component's inject method for this fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = (context.applicationContext as StlApplication).component
        // Looks up a component method by name: for example, a fragment class HomeFragment needs
        // injectHomeFragment. With no such method nothing is injected and no error is raised.
        StlComponent::class.java.methods.firstOrNull { it.name == "inject${javaClass.simpleName}" }
            ?.invoke(component, this)
    }

    /**
     * Call once the view exists, because the observers use viewLifecycleOwner. viewModel must be
     * set before initializeBaseObservers reads it, and viewAttached runs before the observers are
     * registered.
     */
    protected fun initiate(viewModel: BaseViewModel) {
        this.viewModel = viewModel
        viewAttached()
        initializeBaseObservers()
    }

    private fun initializeBaseObservers() {
        viewModel.showLoader.observe(viewLifecycleOwner, EventObserver {
            (requireActivity() as? MainActivity)?.showLoader()
        })
        viewModel.hideLoader.observe(viewLifecycleOwner, EventObserver {
            (requireActivity() as? MainActivity)?.hideLoader()
        })

        viewModel.eventToast.observe(viewLifecycleOwner, EventObserver {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        })

        viewModel.updateNavigation.observe(viewLifecycleOwner, EventObserver {
            (requireActivity() as? MainActivity)?.refreshNavigation(it)
        })

        // The dialog offers only an OK button, which logs the user out through MainActivity.
        viewModel.sessionExpired.observe(viewLifecycleOwner, EventObserver {
            AlertDialogUtils.createDialog(requireContext(), AlertDialogUtils.Companion.AlertDialogModel(
                title = getString(R.string.your_session_has_expired),
                message = getString(R.string.you_will_be_redirected_to_the_login_page),
                positiveTextButton = getString(R.string.ok),
                positiveButtonCallback = { dialog, which ->
                    (requireActivity() as? MainActivity)?.logoutUser()
                },
            ))
        })
    }

    protected fun navigateTo(direction: NavDirections) {
        (requireActivity() as? MainActivity)?.getNavigationController()?.navigate(direction)
    }

    protected fun navigateBack() {
        (requireActivity() as? MainActivity)?.getNavigationController()?.popBackStack()
    }

    protected fun setTitle(title: String) {
        (requireActivity() as? MainActivity)?.supportActionBar?.title = title
    }

    abstract fun viewAttached()

    /**
     * Reads the platform ANDROID_ID secure setting through the host activity's content resolver.
     */
    fun getAndroidDeviceId(): String {
        return Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID
        )
    }
}
