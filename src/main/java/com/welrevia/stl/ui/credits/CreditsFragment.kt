/*
 * Shows a paged list of credit transactions from an activity-scoped CreditsViewModel in a
 * RecyclerView fed by an injected TransactionAdapter. When the view is attached or the user pulls
 * to refresh, showResults clears the adapter, shows the activity loader, refreshes credits and
 * then requests page 1. The items observer replaces the adapter data and clears isLoading.
 * Scrolling until the last row is fully visible requests the page last posted by nextPage, and
 * isLoading blocks further requests until items emits again. Menu and adapter callbacks navigate
 * to the credits request screens.
 */
package com.welrevia.stl.ui.credits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseFragment
import com.welrevia.stl.common.EventObserver
import com.welrevia.stl.common.ViewAdapterData
import com.welrevia.stl.databinding.FragmentCreditsBinding
import com.welrevia.stl.ui.credits.adapters.TransactionAdapter
import com.welrevia.stl.ui.credits_request.CreditsRequestOperation
import com.welrevia.stl.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import javax.inject.Inject

@AndroidEntryPoint
class CreditsFragment : BaseFragment<CreditsViewModel>() {

    companion object {
        val DEBUG_TAG = this::class.qualifiedName
    }

    /**
     * activityViewModels scopes the model to the host activity, so items and nextPage outlive this
     * fragment's view.
     */
    private val viewModel: CreditsViewModel by activityViewModels()

    @Inject
    lateinit var transactionAdapter: TransactionAdapter

    private var _binding: FragmentCreditsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Set true once the last row is reached and reset when items emits, so repeated scroll events
     * can't send duplicate page requests.
     */
    private var isLoading = false

    /**
     * Page number from the latest nextPage event; reset to null once requested, so the same page
     * is never requested twice.
     */
    private var listNextPage: Int? = null
    /**
     * Size of the current item list, compared with the last fully visible position to detect the
     * end of the list.
     */
    private var listSize = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCreditsBinding.inflate(inflater, container, false)
        // The menu provider is tied to viewLifecycleOwner, so it is removed together with the
        // view.
        initializeMenu()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        initializeObservers()
        initiate(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared adapter lets go of this list.
        binding.list.adapter = null
        _binding = null
    }

    override fun viewAttached() {
        showResults()
    }

    private fun showResults() {
        val parent = requireActivity()
        if (parent is MainActivity) {
            parent.showLoader()
        }
        // Empties the list at once so old rows aren't shown while the refresh runs.
        transactionAdapter.setDataItem(emptyList(), ViewAdapterData.Fresh)
        // Page 1 is requested only from the refresh callback, after refreshCredits finishes.
        viewModel.refreshCredits {
            viewModel.getData(1)
        }
    }

    private fun initializeObservers() {
        viewModel.items.observe(viewLifecycleOwner) { data ->
            binding.refresh.setRefreshing(false)

            transactionAdapter.setDataItem(data!!, ViewAdapterData.Fresh)
            listSize = data.size
            isLoading = false
            // Zero or one item counts as empty here, so a single-item list still shows the empty
            // layout with the no-credits text.
            if (data.size <= 1) {
                binding.layoutEmpty.setVisibility(View.VISIBLE)
                val emptyLabel: TextView? = binding.layoutEmpty.findViewById(R.id.empty_label)
                emptyLabel?.text = getString(R.string.no_credits_available)
            } else {
                binding.layoutEmpty.setVisibility(View.GONE)
            }
        }
        // Stores the page number for loadMore to request when the user reaches the end.
        viewModel.nextPage.observe(viewLifecycleOwner, EventObserver { page ->
            listNextPage = page
        })
    }

    private fun initializeView() {

        binding.list.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            transactionAdapter.onClickCashIn = {
                navigateTo(CreditsFragmentDirections.actionNavigationCreditsToCreditsRequestFragment(CreditsRequestOperation.CASH_IN))
            }
            transactionAdapter.onClickCashOut = {
                navigateTo(CreditsFragmentDirections.actionNavigationCreditsToCreditsRequestFragment(CreditsRequestOperation.CASH_OUT))
            }
            adapter = transactionAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    loadMore()
                }
            })
            // Stops the spinner right away, then clears the view model's data and reruns the same
            // load path as viewAttached.
            binding.refresh.setOnRefreshListener {
                binding.refresh.setRefreshing(false)
                viewModel.clearData()
                showResults()
            }
        }
    }

    private fun loadMore() {
        val layoutManager = binding.list.layoutManager as LinearLayoutManager
        if (!isLoading) {
            // For example, listSize 20 and last fully visible position 19 triggers a request;
            // isLoading is set even when listNextPage is null, so scrolling does nothing more
            // until items emits.
            if (!Objects.isNull(layoutManager) && layoutManager.findLastCompletelyVisibleItemPosition() == listSize - 1) {
                listNextPage?.let {
                    viewModel.getItems(it, true)
                    listNextPage = null
                }
                isLoading = true
            }
        }
    }

    private fun initializeMenu() {
        (requireActivity() as? MenuHost)?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Clearing first leaves only the items from credits_menu in the menu.
                menu.clear()
                menuInflater.inflate(R.menu.credits_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    // This menu item opens the credits requests screen and reports the click as
                    // handled; other ids return false.
                    R.id.list -> {
                        navigateTo(CreditsFragmentDirections.actionNavigationCreditsToCreditsRequestsFragment())
                        return true
                    }

                    else -> false
                }
            }
        }, viewLifecycleOwner)
    }

}
