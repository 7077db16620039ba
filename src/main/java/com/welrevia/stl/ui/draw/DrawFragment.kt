/*
 * Runs the screen where draw bet entries are built, edited and paid for. Rows live in a
 * RecyclerView whose injected adapter reports edits through callbacks to DrawViewModel, which
 * recalculates the total; the view model's LiveData then drives the list, the total and balance
 * labels, the pay button and navigation. The draw type is read from the navigation arguments in
 * viewAttached; it sets the logo and is passed to the import screen, whose combinations come back
 * through a fragment result. Paying goes from a confirm dialog to validateItems, then to
 * transaction details, and a success event clears the activity-scoped transaction and credits view
 * models.
 */
package com.welrevia.stl.ui.draw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseFragment
import com.welrevia.stl.common.EventObserver
import com.welrevia.stl.common.ViewAdapterData
import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.databinding.FragmentDrawBinding
import com.welrevia.stl.enums.Draws
import com.welrevia.stl.ui.credits.CreditsViewModel
import com.welrevia.stl.ui.draw.adapters.DrawAdapter
import com.welrevia.stl.ui.draw.models.DrawBetBaseModel
import com.welrevia.stl.ui.draw_import.ImportCombination
import com.welrevia.stl.ui.main.MainActivity
import com.welrevia.stl.ui.transactions.TransactionViewModel
import com.welrevia.stl.utils.AlertDialogUtils
import com.welrevia.stl.utils.AlertDialogUtils.Companion.AlertDialogModel
import com.welrevia.stl.utils.wrapper.LinearLayoutManagerWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DrawFragment : BaseFragment<DrawViewModel>() {

    private var _binding: FragmentDrawBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so every use must stay within the
     * view's lifetime.
     */
    private val binding
        get() = _binding!!

    /**
     * Injected by Hilt, so it can outlive a single view; initializeView reassigns its list and
     * every callback each time a view is created.
     */
    @Inject
    lateinit var drawAdapter: DrawAdapter

    private val viewModel: DrawViewModel by viewModels()
    private val transactionViewModel: TransactionViewModel by activityViewModels()
    private val creditsViewModel: CreditsViewModel by activityViewModels()
    /**
     * Stays DRAW_4D until viewAttached reads the arguments; it picks the logo and is the key sent
     * to the import screen.
     */
    private var drawTypeValue: Draws = Draws.DRAW_4D

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDrawBinding.inflate(inflater, container, false)

        // The provider is registered with viewLifecycleOwner, so the menu entries are removed when
        // this view is destroyed.
        initializeMenu()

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

        (requireActivity() as? MainActivity)?.updateIcon(R.drawable.ic_close)

        initializeView()
        initializeObserver()

        initiate(viewModel)

        // Takes the result of the import screen; if the "ImportCombinations" value is missing or
        // is not a List, the safe cast gives null and nothing is added.
        setFragmentResultListener("DrawImport") { _, bundle ->
            val importCombinations =
                bundle.getSerializable("ImportCombinations") as? List<ImportCombination>
            importCombinations?.let(viewModel::addImportCombinationsToList)
        }
    }

    override fun viewAttached() {
        // With no arguments, the type, items and logo are all left unset.
        arguments?.let {
            val drawArgs = DrawFragmentArgs.fromBundle(it)
            viewModel.arguments = drawArgs.drawType

            // The adapter is emptied in Fresh mode before getItems, so rows from an earlier view
            // do not show while the new items load.
            drawAdapter.setDataItem(listOf(), ViewAdapterData.Fresh)
            viewModel.getItems()

            // Falls back to DRAW_4D when the arguments or their type are null.
            drawTypeValue = viewModel.arguments?.type ?: Draws.DRAW_4D

            binding.drawLogo.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), drawTypeValue.icon)
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // The title is set only for a non-blank description; a description D with times named T1
        // and T2 gives "D - T1 T2".
        viewModel.arguments?.description?.let {
            if (it.isNotBlank()) {
                val title = viewModel.arguments?.description ?: ""
                val schedule =
                    viewModel.arguments?.availableTime?.joinToString(separator = " ") { draw -> draw.name }
                setTitle("$title - $schedule")
            }
        }
    }

    private fun initializeView() {
        binding.apply {
            this.list.apply {
                layoutManager = LinearLayoutManagerWrapper(context, LinearLayoutManager.VERTICAL, false)
                adapter = drawAdapter
            }
            // Any change to a bet amount recalculates the total; the callback's arguments are
            // ignored.
            drawAdapter.betAmountChanged = { _, _ ->
                viewModel.calculateTotal()
            }
            // The adapter must pass non-null data here, since the !! throws otherwise.
            drawAdapter.onClickTime = { index, data ->
                showAvailableSchedules(index, data!!)
            }
            // The total is recalculated after the removal so it counts only the entries that
            // remain.
            drawAdapter.onClickDelete = { index ->
                viewModel.removeEntry(index)
                viewModel.calculateTotal()
            }
            // Only DrawBetBaseModel rows pass their type change on; other row models are ignored.
            drawAdapter.updateModel = { parent, data ->
                (data as? DrawBetBaseModel)?.let {
                    viewModel.updateTypeEntry(parent, it.type)
                }
            }
            // Shows an adapter message in a dialog whose single OK callback does nothing.
            drawAdapter.dialogMessage = { _, message ->
                AlertDialogUtils.createDialog(
                    requireContext(),
                    AlertDialogModel(
                        message = message,
                        positiveTextButton = getString(R.string.ok),
                        positiveButtonCallback = { _, _ -> },
                    )
                )
            }

            // validateItems runs only on "yes"; "no" dismisses the dialog.
            binding.pay.setOnClickListener {
                AlertDialogUtils.createDialog(
                    requireContext(),
                    AlertDialogModel(
                        message = getString(R.string.confirm_bet_combinations),
                        positiveTextButton = getString(R.string.yes),
                        positiveButtonCallback = { _, _ ->
                            viewModel.validateItems()
                        },
                        negativeTextButton = getString(R.string.no),
                        negativeButtonCallback = { dialog, _ -> dialog.dismiss() },
                    )
                )
            }
        }
    }

    private fun initializeObserver() {
        viewModel.items.observe(viewLifecycleOwner) {
            drawAdapter.setDataItem(it.first, it.second)
            // Scrolls to the last row only for a non-empty list in New mode; for five items that
            // is position 4, and the empty check keeps -1 from being used.
            if (it.first.isNotEmpty() && it.second == ViewAdapterData.New) {
                binding.list.smoothScrollToPosition(it.first.size - 1)
            }
        }

        viewModel.listScrollPosition.observe(
            viewLifecycleOwner,
            EventObserver {
                binding.list.smoothScrollToPosition(it)
            }
        )

        viewModel.totalAmount.observe(
            viewLifecycleOwner
        ) {
            // The amount is first formatted with format_peso and then placed into the total_amount
            // text.
            binding.totalValue.text = getString(
                R.string.total_amount,
                getString(R.string.format_peso, it)
            )

            // A total of zero or less disables pay; this observer never enables it again, which
            // happens in the totalAmountError observer.
            if (it.toDouble() <= 0) {
                binding.pay.isEnabled = false
            }
        }

        viewModel.availableBalance.observe(
            viewLifecycleOwner
        ) {
            binding.availableCredits.text = getString(
                R.string.available_balance,
                it
            )
        }

        viewModel.transactionOverview.observe(
            viewLifecycleOwner,
            EventObserver { transactionOverviewModel ->
                val action =
                    DrawFragmentDirections.actionNavigationDrawToNavigationTransactionDetails(
                        transactionOverviewModel
                    )
                // Leads to the transaction details screen and carries the overview the view model
                // produced.
                navigateTo(action)
            },
        )

        viewModel.totalAmountError.observe(
            viewLifecycleOwner,
            EventObserver {
                // A true error disables pay and shows a toast; a false one enables pay again.
                binding.pay.isEnabled = !it

                if (it) {
                    Toast.makeText(
                        context,
                        getString(R.string.bet_credits_insufficient),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            },
        )

        viewModel.transactionSuccess.observe(
            viewLifecycleOwner,
            EventObserver {
                if (it) {
                    // Both view models are scoped to the activity, so they are cleared for every
                    // screen that shares them.
                    transactionViewModel.clearData()
                    creditsViewModel.clearData()
                }
            },
        )
    }

    private fun initializeMenu() {
        (requireActivity() as? MenuHost)?.addMenuProvider(
            object : MenuProvider {

                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    // Removes any items already in the menu before draw_menu is inflated.
                    menu.clear()
                    menuInflater.inflate(R.menu.draw_menu, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Returns true for every item, including ones not matched here.
                    when (menuItem.itemId) {
                        R.id.add -> viewModel.addEntry()
                        R.id.import_combinations -> {
                            // The key tells the import screen the draw type; its picks return
                            // through the "DrawImport" listener.
                            val action =
                                DrawFragmentDirections.actionNavigationDrawToNavigationDrawImport(
                                    drawTypeValue.key
                                )
                            navigateTo(action)
                        }
                    }

                    return true
                }
            },
            viewLifecycleOwner
        )
    }

    private fun showAvailableSchedules(index: Int, data: ViewHolderData) {
        // A row that is not a DrawBetBaseModel, or has no times, gives an empty selection list; a
        // chosen time is stored for the row at index.
        val availableTimes = (data as? DrawBetBaseModel)?.availableDateTime.orEmpty()

        AlertDialogUtils.createDialog(
            requireContext(),
            AlertDialogModel(
                selection = availableTimes,
                selectionCallback = {
                    viewModel.updateTimeEntry(index, it)
                }
            )
        )
    }
}
