/*
 * Shows a pasted-text import form, keeps the lines that fit the current draw type, and returns
 * them to the caller. The draw type starts as DRAW_4D and is replaced from the navigation
 * arguments in viewAttached, which also shows that type's sample format as the subtitle. Tapping
 * import parses the text box into ImportCombination items, posts them as a fragment result under
 * RESULT_KEY with BUNDLE_KEY, then navigates back. Cancel navigates back without posting a result.
 * The binding exists only after onCreateView has run.
 */
package com.welrevia.stl.ui.draw_import

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.welrevia.stl.common.BaseFragment
import com.welrevia.stl.databinding.FragmentImportCombinationsBinding
import com.welrevia.stl.enums.Draws
import com.welrevia.stl.utils.ImportCombinationUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
internal class DrawImportFragment : BaseFragment<DrawImportViewModel>() {
    private val viewModel: DrawImportViewModel by viewModels()

    private var _binding: FragmentImportCombinationsBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Stays DRAW_4D when there are no arguments or Draws.getKey returns null.
     */
    private var drawType = Draws.DRAW_4D

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentImportCombinationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeView()
        initiate(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // When shown as a dialog, outside taps do not dismiss it and its width fills the screen.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The edited attributes are assigned back so the window applies the new size.
            dialog?.window?.attributes = this
        }
    }

    override fun viewAttached() {
        arguments?.let {
            val args = DrawImportFragmentArgs.fromBundle(it)
            val draw = Draws.getKey(args.drawType)
            // An unknown key leaves both drawType and the subtitle unchanged.
            draw?.let { dt ->
                drawType = dt
                binding.subtitle.text = ImportCombinationUtils.getSampleFormat(dt)
            }
        }
    }

    private fun initializeView() {
        binding.cancel.setOnClickListener {
            navigateBack()
        }

        binding.importCombinations.setOnClickListener {
            // The result is posted before navigateBack, so the listener receives the list of
            // Serializable items.
            setFragmentResult(RESULT_KEY, bundleOf(BUNDLE_KEY to getUserImportCombinations()))
            navigateBack()
        }
    }

    // Keeps only lines that match the sample format of the current draw type
    private fun getUserImportCombinations(): List<ImportCombination> {
        val combinationList = ArrayList<ImportCombination>()

        val input = binding.betDetails.text.toString()
        val regex = ImportCombinationUtils.getRegexPattern(drawType)
        val inputLines = input.split("\n")

        inputLines.forEach { line ->
            val matcher = regex.matcher(line)
            // find() accepts a match anywhere in the line unless the pattern itself is anchored.
            val matchFound = matcher.find()

            if (matchFound) {
                val importCombination = ImportCombinationUtils.extractInput(line, drawType)
                // Lines the regex accepts but extractInput turns into null are dropped.
                importCombination?.let { combinationList.add(it) }
            }
        }
        return combinationList
    }

    companion object {
        const val RESULT_KEY = "DrawImport"
        const val BUNDLE_KEY = "ImportCombinations"
    }
}
