/*
 * Shows one bet slip: a header with its code, game, dates and totals, and a RecyclerView of its
 * combinations. The slip arrives through navigation arguments in viewAttached and is handed to the
 * view model. The view model's items LiveData then feeds the injected adapter. That adapter is a
 * component singleton, so the fragment empties it before showing a slip and detaches it from the
 * list when the view is destroyed.
 */
package com.welrevia.stl.ui.transactiondetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.welrevia.stl.R
import com.welrevia.stl.common.BaseFragment
import com.welrevia.stl.common.ViewAdapterData
import com.welrevia.stl.databinding.FragmentTransactionDetailsBinding
import com.welrevia.stl.enums.Draws
import com.welrevia.stl.storage.UserAuthenticationStorage
import com.welrevia.stl.ui.transactiondetails.adapters.TransactionDetailsAdapter
import com.welrevia.stl.ui.transactiondetails.models.TransactionOverviewModel
import com.welrevia.stl.utils.extensions.convertToDisplayDate
import com.welrevia.stl.utils.extensions.convertToDisplayTime
import com.welrevia.stl.utils.extensions.toCurrencyFormat

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class TransactionDetailsFragment : BaseFragment<TransactionDetailsViewModel>() {

    @Inject
    lateinit var adapter: TransactionDetailsAdapter

    @Inject
    lateinit var userAuthenticationStorage: UserAuthenticationStorage

    private val viewModel: TransactionDetailsViewModel by viewModels()

    private var _binding: FragmentTransactionDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTransactionDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        // The list and observer are ready before initiate(viewModel) starts the base class flow.
        initializeObservers()
        initiate(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared adapter lets go of this list.
        binding.combinations.adapter = null
        // Nulled only after the adapter line above, which still needs binding.
        _binding = null
    }

    override fun viewAttached() {
        val transactionDetails = TransactionDetailsFragmentArgs.fromBundle(requireArguments()).transactionDetails
        // The slip is stored on the view model before displayCombinations is called below.
        viewModel.betTransaction = transactionDetails
        showOverview(transactionDetails)

        // The adapter is shared, so rows of the slip shown before are dropped first.
        adapter.setDataItem(emptyList(), ViewAdapterData.Fresh)
        viewModel.displayCombinations()
    }

    private fun initializeView() {
        with(binding.combinations) {
            // Vertical and not reversed, so rows read top to bottom in list order.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // The this@ qualifier picks the fragment's injected adapter; a bare adapter inside
            // with() would refer to the RecyclerView's own property.
            adapter = this@TransactionDetailsFragment.adapter
        }
    }

    private fun initializeObservers() {
        viewModel.items.observe(viewLifecycleOwner) {
            // Each emission replaces every row as a fresh list.
            adapter.setDataItem(it, ViewAdapterData.Fresh)
        }
    }

    /**
     * Date and time read like the receipt: the date shows when the slip was made, the time the
     * draw schedule. The totals leave out combinations the server refused, as the receipt does.
     */
    private fun showOverview(transactionDetails: TransactionOverviewModel) {
        binding.apply {
            transactionCode.text = transactionDetails.code
            game.text = transactionDetails.type
            // A slip whose type matches no draw leaves the logo as the layout sets it.
            Draws.getKey(transactionDetails.type ?: "")?.let { drawLogo.setImageResource(it.icon) }
            // A null createdAt sets null text, which a TextView shows as empty.
            date.text = transactionDetails.createdAt?.let { "${it.convertToDisplayDate()} ${it.convertToDisplayTime()}" }
            time.text = transactionDetails.schedule

            // For example, with three records of 10, 20 and 30 where the 30 has errors, the count
            // shows 2 and the total shows 30.
            val placed = transactionDetails.records.filter { it.errors.isNullOrEmpty() }
            totalCombinations.text = placed.size.toString()
            // format_peso receives the sum already formatted as currency.
            totalBet.text = getString(R.string.format_peso, placed.sumOf { it.amount }.toCurrencyFormat())
        }
    }
}
