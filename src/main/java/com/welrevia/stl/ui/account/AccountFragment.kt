/*
 * Shows the signed-in user's greeting and credit balance from an activity-scoped view model, and
 * links to logout and the transaction screen. The view binding exists only from onCreateView to
 * onDestroyView. onViewCreated wires the listeners and the observer, then passes the view model to
 * initiate, and viewAttached triggers the data load.
 */
package com.welrevia.stl.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.welrevia.stl.R
import com.welrevia.stl.common.BaseFragment
import com.welrevia.stl.databinding.FragmentAccountBinding
import com.welrevia.stl.ui.main.MainActivity
import com.welrevia.stl.utils.extensions.toCurrencyFormat

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountFragment : BaseFragment<AccountViewModel>() {

    private var _binding: FragmentAccountBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = checkNotNull(_binding)
    /**
     * Scoped to the activity, so its data outlives this fragment's view.
     */
    private val viewModel: AccountViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.logout.setOnClickListener {
            (requireActivity() as? MainActivity)?.logoutUser()
        }

        binding.credits.setOnClickListener {
            navigateTo(
                AccountFragmentDirections.actionNavigationAccountToNavigationTransaction()
            )
        }

        binding.refresh.setOnRefreshListener {
            // The spinner stops at once, and clearData runs before getData so the reload starts
            // from empty data.
            binding.refresh.isRefreshing = false
            viewModel.clearData()
            viewModel.getData()
        }

        initializeObservers()
        initiate(viewModel)
    }

    override fun viewAttached() {
        viewModel.getData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding access throws until onCreateView runs again.
        _binding = null
    }

    private fun initializeObservers(){
        viewModel.availableCredits.observe(viewLifecycleOwner) {
            // A null user gives an empty name in the greeting.
            binding.user.text = getString(R.string.welcome_user, it?.firstName ?: "")
            // Null user or null credits shows the balance formatted from 0, so a missing value
            // still renders a number.
            binding.balance.text = it?.credits?.let {
                getString(R.string.available_balance,
                    it.toCurrencyFormat())
            } ?: kotlin.run {
                getString(R.string.available_balance,
                    0.toCurrencyFormat())
            }
        }
    }
}
