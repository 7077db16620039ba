/*
 * Shows the dashboard list of draw types using an activity-scoped view model and an injected
 * adapter. Views are set up and observers registered before initiate(viewModel), and data is
 * requested in the viewAttached hook. Each results update replaces the adapter items and toggles
 * the empty layout. Pull-to-refresh clears the cache and requests data again, and tapping a draw
 * type navigates to the draw screen with that model.
 */
package com.welrevia.stl.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.welrevia.stl.R
import com.welrevia.stl.common.BaseFragment
import com.welrevia.stl.databinding.FragmentDashboardBinding
import com.welrevia.stl.ui.dashboard.adapters.DashboardAdapter
import com.welrevia.stl.ui.dashboard.models.DrawTypeModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class DashboardFragment : BaseFragment<DashboardViewModel>() {

    @Inject lateinit var dashboardAdapter: DashboardAdapter

    private var _binding: FragmentDashboardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    /**
     * Shared with the host activity, so its data outlives this fragment's view.
     */
    private val viewModel: DashboardViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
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
        initializeObservers()
        initiate(viewModel)
    }

    override fun viewAttached() {
        viewModel.getData()
    }

    private fun initializeView() {
        binding.list.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            (itemAnimator as? SimpleItemAnimator)?.apply {
                // Change animations are off so rebinding updated items does not cross-fade them.
                supportsChangeAnimations = false
            }
            // The adapter is injected and may be shared, so each new view replaces the click
            // handler set by an earlier one.
            dashboardAdapter.onDrawTypeClick = {
                if (it is DrawTypeModel) {
                    navigateToDrawScreen(it)
                }
            }
            adapter = dashboardAdapter
        }
        binding.refresh.setOnRefreshListener {
            // The spinner is cleared at once; the results observer clears it again when data
            // arrives.
            binding.refresh.isRefreshing = false
            // The cache is cleared before getData, so the reload cannot be answered from earlier
            // cached results.
            viewModel.clearCache()
            viewModel.getData()
        }
    }

    private fun initializeObservers() {
        // Tied to the view lifecycle, so updates stop at onDestroyView, when the binding is
        // nulled.
        viewModel.results.observe(viewLifecycleOwner, Observer {
            binding.refresh.isRefreshing = false
            dashboardAdapter.setItems(it)

            // Zero or one item counts as empty: with one item, the empty label still shows.
            if (it.size <= 1) {
                binding.layoutEmpty.visibility = View.VISIBLE
                binding.layoutEmpty.findViewById<TextView>(R.id.empty_label)?.apply {
                    text = getString(R.string.no_games_available)
                }
            } else {
                binding.layoutEmpty.visibility = View.GONE
            }
        })
    }

    private fun navigateToDrawScreen(model: DrawTypeModel) {
        val draw = DashboardFragmentDirections.actionNavigationDashboardToNavigationDraw(model)
        navigateTo(draw)
    }

}
