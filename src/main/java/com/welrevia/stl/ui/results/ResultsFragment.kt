/*
 * Shows a paged list of results from an activity-scoped ResultsViewModel, with pull-to-refresh and
 * an empty-state layout. showResults clears the injected adapter and asks for page 1. The results
 * observer fills the adapter, switches between the list and the empty layout, then calls loadMore.
 * loadMore also runs on every scroll: when the final item is fully visible, it requests the page
 * last delivered through nextPage, and isLoading blocks repeat requests until the next results
 * arrive.
 */
package com.welrevia.stl.ui.results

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
import com.welrevia.stl.databinding.FragmentResultsBinding
import com.welrevia.stl.ui.main.MainActivity
import com.welrevia.stl.ui.results.adapters.ResultsAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import javax.inject.Inject

@AndroidEntryPoint
class ResultsFragment : BaseFragment<ResultsViewModel>() {
    @Inject lateinit var resultsAdapter: ResultsAdapter
    /**
     * Scoped to the activity, so loaded results outlive this fragment's view.
     */
    private val viewModel: ResultsViewModel by activityViewModels()
    private var _binding: FragmentResultsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var isLoading = false
    private var listSize = 0
    /**
     * Null means no further page is known, so loadMore sends nothing.
     */
    private var listNextPage: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeObservers()
        initializeView()
        initiate(viewModel)
    }

    override fun viewAttached() {
        showResults()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding and the shared adapter's hold on the list lets the view hierarchy be
        // released while the fragment itself lives on.
        binding.resultsList.adapter = null
        _binding = null
    }

    private fun showResults() {
        val activity = requireActivity()
        if (activity is MainActivity) {
            activity.showLoader()
        }
        // Empties the list first so stale rows are not shown while page 1 loads.
        resultsAdapter.setDataItem(emptyList(), ViewAdapterData.Fresh)
        viewModel.getData(1)
    }

    private fun initializeObservers() {
        viewModel.results.observe(viewLifecycleOwner) {
            binding.refresh.isRefreshing = false
            resultsAdapter.setItems(it!!)
            listSize = it.size
            isLoading = false
            if (it.isEmpty()) {
                binding.refresh.visibility = View.GONE
                binding.layoutEmpty.visibility = View.VISIBLE
                binding.layoutEmpty.findViewById<TextView>(R.id.empty_label)
                    ?.text = getString(R.string.no_results_available)
            } else {
                binding.refresh.visibility = View.VISIBLE
                binding.layoutEmpty.visibility = View.GONE
            }
            // Runs even without scrolling, so a page that fits on screen still pulls the next one:
            // five visible items put position 4 at listSize - 1.
            loadMore()
        }
        viewModel.nextPage.observe(viewLifecycleOwner, EventObserver {
            listNextPage = it
        })
    }

    private fun initializeView() {
        binding.resultsList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            adapter = resultsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    loadMore()
                }
            })
        }
        binding.refresh.setOnRefreshListener {
            binding.refresh.isRefreshing = false
            // Clears the view model's data before reloading from page 1.
            viewModel.clearData()
            showResults()
        }
    }

    // Requests the next page once the last item is fully visible.
    private fun loadMore() {
        val linearLayoutManager = binding.resultsList.layoutManager as LinearLayoutManager

        // For example, with 20 items, the check passes once position 19 is fully visible.
        if (!isLoading && !Objects.isNull(linearLayoutManager) &&
            linearLayoutManager.findLastCompletelyVisibleItemPosition() == listSize - 1
        ) {
            listNextPage?.let {
                viewModel.getResults(it, true)
                listNextPage = null
            }
            // Set even when no page was requested, so further checks stay blocked until the next
            // results emission resets it.
            isLoading = true
        }
    }

    companion object {
        /**
         * Because this refers to the companion object here, the name ends in Companion.
         */
        val DEBUG_TAG = this::class.qualifiedName
    }
}
