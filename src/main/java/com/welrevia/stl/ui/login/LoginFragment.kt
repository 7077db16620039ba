/*
 * Shows a sign-in form and a registration form in one layout and switches between them with a tab
 * bar; only one form is visible at a time. onViewCreated wires the listeners and observers, then
 * shows the panel that matches loginRegister. Each submit button first runs local blank checks
 * through displayFieldError. If no checked layout still has an error, it formats the phone number
 * with a string resource and sends a Login or SignUp model to the view model. Server-side errors
 * come back through the view model's event streams and are set directly on the matching input
 * layouts, and a clear event empties the registration inputs.
 */
package com.welrevia.stl.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseFragment
import com.welrevia.stl.common.EventObserver
import com.welrevia.stl.data.remote.models.Login
import com.welrevia.stl.data.remote.models.SignUp
import com.welrevia.stl.databinding.FragmentLoginRegisterBinding
import com.welrevia.stl.utils.DatePickerUtils
import com.welrevia.stl.utils.extensions.displayFieldError
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginFragment : BaseFragment<LoginViewModel>() {
    /**
     * Holds the inflated layout only between onCreateView and onDestroyView; reading binding
     * outside that window fails on the !! with a NullPointerException.
     */
    private var _binding: FragmentLoginRegisterBinding? = null
    private val viewModel: LoginViewModel by viewModels()
    internal val binding get() = _binding!!
    /**
     * Starts as Login, so the first configureDisplay call in onViewCreated shows the sign-in
     * panel; only the tab listener changes it afterwards.
     */
    private var loginRegister: LoginRegister = LoginRegister.Login

    companion object {
        /**
         * Only TABS_SIGN_IN is compared in the tab listener, so any other tab position selects the
         * registration panel.
         */
        const val TABS_SIGN_IN = 0
        const val TABS_REGISTER = 1
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive while the fragment
        // instance outlives its view.
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and observers are attached before configureDisplay sets the initial panel
        // visibility.
        initializeView()
        initializeObservers()
        configureDisplay()
        initiate(viewModel)
    }

    override fun viewAttached() {
    }

    private fun initializeView() {
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // Position 0 maps to Login, and position 1 or any other position maps to
                    // Register; a null tab leaves the state unchanged, but the display is still
                    // refreshed.
                    loginRegister = if (tab.position == TABS_SIGN_IN) {
                        LoginRegister.Login
                    } else {
                        LoginRegister.Register
                    }
                }
                configureDisplay()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

        })

        binding.register.setOnClickListener {
            register()
        }

        binding.signIn.setOnClickListener {
            login()
        }

        binding.birthdate.setOnClickListener {
            // Passes the field's current text to the date picker, and the callback writes the
            // chosen date back into the same field.
            DatePickerUtils.showDatePickerDialog(requireContext(), binding.birthdate.text.toString()) { selectedDate ->
                binding.birthdate.setText(selectedDate)
            }
        }
    }

    /**
     * Keeps exactly one panel visible; GONE also stops the hidden panel from taking up layout
     * space.
     */
    private fun configureDisplay() {
        when (loginRegister) {
            is LoginRegister.Login -> {
                binding.registerContent.visibility = View.GONE
                binding.signInContent.visibility = View.VISIBLE
            }
            is LoginRegister.Register -> {
                binding.registerContent.visibility = View.VISIBLE
                binding.signInContent.visibility = View.GONE
            }
        }
    }

    private fun register() {
        binding.run {
            val tPhone = registerUsername.text.toString()
            val tFirstname = firstName.text.toString()
            val tLastname = lastName.text.toString()
            val tDob = birthdate.text.toString()
            val tPassword = registerPassword.text.toString()
            val tConfirmPassword = registerPasswordConfirm.text.toString()


            // Each check sets or clears its field's error on every attempt, so the check below
            // reflects this attempt rather than an earlier one. The referral code has no local
            // check: its server error is cleared, and the server checks the code again.
            registerReferralCodeLayout.displayFieldError(null)
            registerUsernameLayout.displayFieldError(if (tPhone.isBlank()) getString(R.string.phone_code_is_empty) else null)
            firstNameLayout.displayFieldError(if (tFirstname.isBlank()) getString(R.string.firstname_is_empty) else null)
            lastNameLayout.displayFieldError(if (tLastname.isBlank()) getString(R.string.lastname_is_empty) else null)
            birthdateLayout.displayFieldError(if (tDob.isBlank()) getString(R.string.birthday_is_empty) else null)
            registerPasswordLayout.displayFieldError(if (tPassword.isBlank()) getString(R.string.password_is_empty) else null)
            // blank gives the empty error, otherwise it must match the password
            registerPasswordConfirmLayout.displayFieldError(
                if (tConfirmPassword.isBlank()) getString(R.string.confirm_password_is_empty)
                else if (tConfirmPassword != tPassword) getString(R.string.password_is_not_the_same)
                else null
            )

            val fields = listOf(
                registerReferralCodeLayout,
                registerUsernameLayout,
                firstNameLayout,
                lastNameLayout,
                birthdateLayout,
                registerPasswordLayout,
                registerPasswordConfirmLayout,
            )

            // The referral code's error was cleared above, so only the local checks stop the request.
            if (fields.any { it.error != null }) return else {
                // The resource string is used as a format pattern with the raw input as its only
                // argument; login does the same, so both requests carry the phone number in the
                // same shape.
                val formatter = ContextCompat.getString(requireContext(), R.string.phone_value_format)
                val formattedPhone = String.format(formatter, tPhone)
                // The value from getAndroidDeviceId is sent with the request, as it is in login.
                val androidId = getAndroidDeviceId()
                // The confirmation is sent as well, even though the local check has already
                // required it to equal the password.
                viewModel.register(
                    SignUp(
                        phone = formattedPhone,
                        firstName = tFirstname,
                        lastName = tLastname,
                        birthday = tDob,
                        password = tPassword,
                        passwordConfirmation = tConfirmPassword,
                        deviceId = androidId
                    )
                )
            }

        }
    }

    private fun login() {
        binding.run {
            val tPhone = signInUsername.text.toString()
            val tPassword = signInPassword.text.toString()

            // As in register, each attempt recomputes both errors from the current input, so the
            // check below reflects this attempt only.
            signInUsernameLayout.displayFieldError(if (tPhone.isBlank()) getString(R.string.phone_code_is_empty) else null)
            signInPasswordLayout.displayFieldError(if (tPassword.isBlank()) getString(R.string.password_is_empty) else null)

            val fields = listOf(
                signInUsernameLayout,
                signInPasswordLayout
            )

            // Only the two blank checks can stop the request here; unlike registration, there is
            // no match or referral rule.
            if (fields.any { it.error != null }) return else {
                val formatter = ContextCompat.getString(requireContext(), R.string.phone_value_format)
                val formattedPhone = String.format(formatter, tPhone)
                val androidId = getAndroidDeviceId()
                viewModel.login(
                    Login(
                        username = formattedPhone,
                        password = tPassword,
                        deviceId = androidId
                    )
                )
            }

        }
    }

    private fun initializeObservers() {
        // Server errors are assigned straight to the layout's error rather than through
        // displayFieldError. Only PasswordError and UsernameError have a target, so any other
        // LoginErrors subtype is ignored, and an empty list changes nothing.
        viewModel.loginErrors.observe(viewLifecycleOwner, EventObserver { errors ->
            if (errors.isNotEmpty()) {
                errors.forEach {
                    if (it is LoginErrors.PasswordError) binding.signInPasswordLayout.error = it.message
                    else if (it is LoginErrors.UsernameError) binding.signInUsernameLayout.error = it.message
                }
            }
        })

        // Only birthday, password, phone and referral-code errors are mapped to layouts; first
        // name, last name and confirmation have no server-error target, and other subtypes are
        // dropped.
        viewModel.signUpErrors.observe(viewLifecycleOwner, EventObserver { errors ->
            if (errors.isNotEmpty()) {
                errors.forEach {
                    if (it is SignUpErrors.BirthdayError) binding.birthdateLayout.error = it.message
                    else if (it is SignUpErrors.PasswordError) binding.registerPasswordLayout.error = it.message
                    else if (it is SignUpErrors.PhoneError) binding.registerUsernameLayout.error = it.message
                    else if (it is SignUpErrors.ReferralCodeError) binding.registerReferralCodeLayout.error = it.message
                }
            }
        })

        // Empties all seven registration inputs, including the referral code, but does not touch
        // any errors already shown on their layouts.
        viewModel.clearSignUpFields.observe(viewLifecycleOwner, EventObserver{
            binding.run {
                this.registerReferralCode.setText("")
                this.registerUsername.setText("")
                this.firstName.setText("")
                this.lastName.setText("")
                this.birthdate.setText("")
                this.registerPassword.setText("")
                this.registerPasswordConfirm.setText("")
            }

        })
    }
}
