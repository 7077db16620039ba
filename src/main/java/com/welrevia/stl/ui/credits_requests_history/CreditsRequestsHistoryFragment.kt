/*
 * Shows the credit request history as a paged list with pull-to-refresh and load-more on scroll.
 * showResults clears the adapter and asks the view model for page 1. The items observer replaces
 * the adapter contents and clears isLoading. The nextPage event stores the page that loadMore
 * requests once the last row is fully visible. The view model is scoped to the activity and the
 * adapter is a singleton, so both outlive this view.
 */
package com.welrevia.stl.ui.credits_requests_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.welrevia.stl.R
import com.welrevia.stl.common.BaseFragment
import com.welrevia.stl.common.EventObserver
import com.welrevia.stl.common.ViewAdapterData
import com.welrevia.stl.databinding.FragmentCreditsRequestsHistoryBinding
import com.welrevia.stl.ui.credits_requests_history.adapters.CreditsRequestsHistoryAdapter
import com.welrevia.stl.ui.main.MainActivity

import dagger.hilt.android.AndroidEntryPoint

import java.util.Objects

import javax.inject.Inject

@AndroidEntryPoint
class CreditsRequestsHistoryFragment:
    BaseFragment<CreditsRequestsHistoryViewModel>() {


    private var _binding: FragmentCreditsRequestsHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val viewModel: CreditsRequestsHistoryViewModel by activityViewModels()

    /**
     * Because the module provides a singleton, this is the same adapter for every fragment
     * instance, which is why onDestroyView detaches it.
     */
    @Inject
    lateinit var creditsRequestsAdapter: CreditsRequestsHistoryAdapter

    /**
     * Blocks repeated load-more requests until the next items emission resets it.
     */
    private var isLoading = false
    /**
     * A null value means no further page is known or it has already been requested.
     */
    private var listNextPage: Int? = null
    /**
     * Mirrors the size of the last emitted list so loadMore can detect when the final row is
     * reached.
     */
    private var listSize = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreditsRequestsHistoryBinding.inflate(inflater, container, false)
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

    private fun initializeObservers() {
        viewModel.items.observe(viewLifecycleOwner) { items ->
            binding.refresh.isRefreshing = false
            // The whole emitted list goes in with Fresh, and listSize follows that list.
            creditsRequestsAdapter.setDataItem(items, ViewAdapterData.Fresh)
            listSize = items.size
            isLoading = false
            if (items.isNotEmpty()) {
                binding.layoutEmpty.visibility = View.GONE
            } else {
                binding.layoutEmpty.visibility = View.VISIBLE
                // The lookup is nullable, so the empty text is set only if the empty layout
                // contains this id.
                val emptyTextView = binding.layoutEmpty.findViewById<TextView?>(R.id.empty_label)
                emptyTextView?.text = getString(R.string.no_credits_requests_available)
            }
        }
        viewModel.nextPage.observe(
            viewLifecycleOwner,
            EventObserver {
                listNextPage = it
            }
        )
    }

    /**
     * Clears old rows before fetching page 1. The loader appears only when the host is
     * MainActivity.
     */
    private fun showResults() {
        (requireActivity() as? MainActivity)?.showLoader()
        creditsRequestsAdapter.setDataItem(listOf(), ViewAdapterData.Fresh)
        viewModel.getData(1)
    }

    private fun initializeView() {
        with(binding.list) {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            adapter = creditsRequestsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // This fires on every scroll step, so loadMore relies on isLoading to avoid
                    // duplicate requests.
                    loadMore()
                }
            })
        }
        binding.refresh.setOnRefreshListener {
            // The swipe spinner is hidden at once because showResults shows the activity loader
            // instead.
            binding.refresh.isRefreshing = false
            viewModel.clearData()
            showResults()
        }

    }

    private fun loadMore() {
        val llManager = binding.list.layoutManager as LinearLayoutManager
        if (!isLoading && !Objects.isNull(llManager)) {
            // With 20 items this fires when position 19 is fully visible. With an empty list,
            // listSize - 1 is -1, which equals the no-position result.
            if (llManager.findLastCompletelyVisibleItemPosition() == listSize - 1) {
                listNextPage?.let { nextPage ->
                    viewModel.getItems(nextPage, true)
                    listNextPage = null
                }
                // This is set even when no next page exists, so further scrolling stays blocked
                // until items emit again.
                isLoading = true
            }
        }
    }



}
