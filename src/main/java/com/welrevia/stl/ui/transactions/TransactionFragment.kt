/*
 * Shows a paged list of bet transactions held in an activity-scoped TransactionViewModel. When the
 * view attaches, showResults clears the adapter and requests page 1. The items observer then fills
 * the adapter, records the list size, clears the loading flag and switches between the list and
 * the empty layout. The nextPage event stores the following page number, which loadMore requests
 * from scroll callbacks once the end is reached. Tapping an item turns its response into a
 * TransactionOverviewModel and navigates to the details screen.
 */
package com.welrevia.stl.ui.transactions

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
import com.welrevia.stl.application.Constants
import com.welrevia.stl.common.BaseFragment
import com.welrevia.stl.common.EventObserver
import com.welrevia.stl.common.ViewAdapterData
import com.welrevia.stl.data.remote.response.BetGameTransactionResponse
import com.welrevia.stl.databinding.FragmentTransactionsBinding
import com.welrevia.stl.ui.main.MainActivity
import com.welrevia.stl.ui.transactiondetails.models.TransactionDetailsModel
import com.welrevia.stl.ui.transactiondetails.models.TransactionOverviewModel
import com.welrevia.stl.ui.transactions.adapters.TransactionAdapter
import com.welrevia.stl.utils.BetWinningsUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import javax.inject.Inject

@AndroidEntryPoint
class TransactionFragment: BaseFragment<TransactionViewModel>() {

    private var _binding: FragmentTransactionsBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, where _binding is null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var activeBetsAdapter: TransactionAdapter

    /**
     * Shared with the activity, so loaded data outlives this view; the refresh handler therefore
     * clears it before reloading.
     */
    private val viewModel : TransactionViewModel by activityViewModels()

    /**
     * Item count of the last emission, compared against the last fully visible position in
     * loadMore.
     */
    private var listSize: Int = 0

    /**
     * Stops repeated page requests from successive scroll callbacks until the next items emission
     * resets it.
     */
    private var isLoading = false
    /**
     * Null until a nextPage event arrives, and reset after each request so one page is asked for
     * only once.
     */
    private var listNextPage: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTransactionsBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The shared adapter lets go of this list.
        binding.list.adapter = null
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeView()
        initializeObserver()

        initiate(viewModel)
    }

    override fun viewAttached() {
        showResults()
    }

    private fun showResults() {
        (requireActivity() as? MainActivity)?.showLoader()
        // Empties the list with a Fresh update before page 1 is requested.
        activeBetsAdapter.setDataItem(listOf(), ViewAdapterData.Fresh)
        viewModel.getData(1)
    }

    private fun initializeView() {
        with(binding.list){
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            (binding.list.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            activeBetsAdapter.onClick = { _, model ->
                model.result?.let { navigateToTransactionDetails(it) }
            }
            adapter = activeBetsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    loadMore()
                }
            })
        }

        binding.refresh.setOnRefreshListener {
            // Hides the swipe spinner at once; the loader shown by showResults marks progress
            // instead.
            binding.refresh.isRefreshing = false
            viewModel.clearData()
            showResults()
        }

    }

    private fun initializeObserver() {
        with(viewModel) {
            items.observe(viewLifecycleOwner) {
                activeBetsAdapter.setItems(it)
                listSize = it.size
                isLoading = false

                if(it.isEmpty()){
                    binding.list.visibility = View.GONE
                    binding.layoutEmpty.visibility = View.VISIBLE
                    // The label lookup is null-safe, so a layout without empty_label just keeps
                    // its text.
                    binding.layoutEmpty.findViewById<TextView>(R.id.empty_label)?.text = getString(
                        R.string.no_transactions_available)
                }else{
                    binding.list.visibility = View.VISIBLE
                    binding.layoutEmpty.visibility = View.GONE
                }
            }

            nextPage.observe(viewLifecycleOwner, EventObserver { listNextPage = it })
        }
    }

    private fun navigateToTransactionDetails(response: BetGameTransactionResponse){
        val details = mutableListOf<TransactionDetailsModel>()
        response.records?.forEach { record ->
            var winAmount = 0
            var commission = 0
            var stake = 0
            record.credits?.forEach { credit ->
                when(credit.operation){
                    Constants.CREDITS_OPERATION_BET -> stake = credit.amount ?: 0
                    Constants.CREDITS_OPERATION_WIN -> winAmount = credit.amount ?: 0
                    Constants.CREDITS_OPERATION_COMMISSION -> commission = credit.amount ?: 0
                }
            }
            details.add(
                TransactionDetailsModel(
                    combinations = record.combination,
                    combinationList = record.combinations,
                    type = record.type ?: BetWinningsUtils.TYPE_TARGET,
                    amount = record.amount ?: 0,
                    ratioBet = response.ratioBet ?: 0,
                    ratioWin = response.ratioWin ?: 0,
                    bet = stake,
                    win = winAmount,
                    commission = commission,
                    isBetWinner = record.isWinner,
                    isCredited = record.isCredited,
                )
            )
        }

        val overview = TransactionOverviewModel(
            code = response.code,
            type = response.type,
            createdAt = response.createdAt,
            schedule = response.schedule?.name ?: "",
            records = details
        )

        val action = TransactionFragmentDirections.actionNavigationTransactionToTransactionDetailsFragment(overview)
        navigateTo(action)
    }

    // Requests the next page once the last item is fully visible
    private fun loadMore() {
        val manager = binding.list.layoutManager as LinearLayoutManager
        // With listSize 20, the request fires only when position 19 is fully visible and no load
        // is pending.
        if (!isLoading && !Objects.isNull(manager) && manager.findLastCompletelyVisibleItemPosition() == listSize - 1
        ) {
            listNextPage?.let {
                viewModel.getActiveBets(it, true)
                listNextPage = null
            }
            // Set even if no next page is known, which blocks further checks until items emit
            // again.
            isLoading = true
        }
    }

}
