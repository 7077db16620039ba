/*
 * Sends a cash-in or cash-out credit request. The operation comes from the navigation arguments,
 * the amount from a text field, and the view model performs the request. A successful request
 * clears the activity-scoped history view model, shows a toast and navigates back. dialogLoader
 * events show or hide MainActivity's loader. requestCredit reads the lateinit operation that
 * viewAttached assigns, so a submit before that hook has run would throw
 * UninitializedPropertyAccessException.
 */
package com.welrevia.stl.ui.credits_request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.welrevia.stl.R
import com.welrevia.stl.common.BaseFragment
import com.welrevia.stl.common.EventObserver
import com.welrevia.stl.databinding.FragmentCreditsRequestBinding
import com.welrevia.stl.storage.UserAuthenticationStorage
import com.welrevia.stl.ui.credits_requests_history.CreditsRequestsHistoryViewModel
import com.welrevia.stl.ui.main.MainActivity
import com.welrevia.stl.utils.extensions.displayFieldError
import com.welrevia.stl.utils.extensions.hideKeyboard

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class CreditsRequestFragment : BaseFragment<CreditsRequestViewModel>() {

    @Inject
    lateinit var userAuthenticationStorage: UserAuthenticationStorage

    private val viewModel: CreditsRequestViewModel by viewModels()
    /**
     * Activity-scoped, shared with the credit requests history screen.
     */
    private val creditsRequestsHistoryViewModel: CreditsRequestsHistoryViewModel by activityViewModels()

    private var _binding: FragmentCreditsRequestBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var operation: CreditsRequestOperation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreditsRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click listener and both observers are attached before initiate(viewModel) passes
        // control to the base class.
        initializeView()
        initializeObservers()
        initiate(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view tree be collected while the fragment itself stays
        // alive, for example on the back stack.
        _binding = null
    }

    override fun viewAttached() {
        // The operation is re-read each time the view is attached, so a request always uses this
        // fragment's own arguments.
        operation = CreditsRequestFragmentArgs.fromBundle(requireArguments()).operation
        // This when expression must cover both enum constants, so a new operation will not compile
        // until it gets a label here.
        val operationName = when (operation) {
            CreditsRequestOperation.CASH_IN -> getString(R.string.cash_in)
            CreditsRequestOperation.CASH_OUT -> getString(R.string.cash_out)
        }
        setTitle(operationName)
        binding.operation.text = operationName
    }

    private fun initializeView() {
        binding.submit.setOnClickListener {
            requestCredit()
        }
    }

    private fun initializeObservers() {
        // The safe cast means loader events are ignored when the host activity is not
        // MainActivity.
        viewModel.dialogLoader.observe(viewLifecycleOwner, EventObserver { show ->
            if (show) {
                (requireActivity() as? MainActivity)?.showLoader()
            } else {
                (requireActivity() as? MainActivity)?.hideLoader()
            }
        })

        // A false result is ignored; only true clears the history, shows the toast and leaves the
        // screen.
        viewModel.isSuccess.observe(viewLifecycleOwner, EventObserver { success ->
            if (success) {
                // The history shown before this request no longer holds every request.
                creditsRequestsHistoryViewModel.clearData()
                Toast.makeText(context, getString(R.string.credits_request_sent), Toast.LENGTH_SHORT).show()
                navigateBack()
            }
        })
    }

    /**
     * A blank or zero amount marks the field and sends nothing.
     */
    private fun requestCredit() {
        // Non-numeric or overflowing text gives null from toIntOrNull and then 0, e.g. "abc" or
        // "99999999999" both become 0. A negative amount such as "-5" also fails the check below.
        val amount = binding.amount.text.toString().toIntOrNull() ?: 0
        if (amount <= 0) {
            binding.amountLayout.displayFieldError(getString(R.string.amount_is_empty))
            return
        }
        binding.amountLayout.displayFieldError()
        hideKeyboard()
        // The amount here is at least 1.
        viewModel.requestCredit(operation, amount)
    }
}
