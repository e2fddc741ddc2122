/*
 * Shows the gender ids passed in the arguments as a single-choice list in a bottom sheet and hands
 * the chosen id back through a shared view model. onViewCreated turns the ids into list items and
 * posts them to chooserItems. An observer copies them into the adapter and updates the selection
 * flag. The apply button publishes the selected id and closes the sheet.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.gender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.FragmentGenderChooserBinding
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.onClickDebounce
import com.ixrerex.android.etihad.freamwork.utils.autoClearedValue
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GenderChooserFragment : BottomSheetDialogFragment() {

    companion object {
        const val ARG_GENDER = "ARG_GENDER"
        const val ARG_GENDER_IDS_LIST = "ARG_GENDER_IDS_LIST"
    }

    override fun getTheme(): Int = R.style.RadiusCornerBottomSheetDialogTheme

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! uses below throw if they run
     * outside that window.
     */
    private var binding: FragmentGenderChooserBinding? = null

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so the screen that opened
     * the sheet can read selectedGenderId from the same object.
     */
    private val viewModel: GenderChooserViewModel by sharedViewModel()

    private var adapter: RvAdapterGenderChooser by autoClearedValue()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentGenderChooserBinding.inflate(inflater, container, false).apply {
                lifecycleOwner = viewLifecycleOwner
                viewModel = this@GenderChooserFragment.viewModel
            }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing selected id falls back to an empty string, and a missing id list leaves the
        // chooser empty.
        val selectedGenderIdToPass = arguments?.getString(ARG_GENDER, "") ?: ""
        val genderIdsToPass = arguments?.getStringArrayList(ARG_GENDER_IDS_LIST)
        val genderModelsList = arrayListOf<RvModelGender>()
        // Each id becomes one item, in argument order; for ids ["a","b"] with selected "b", only
        // the second item is marked selected.
        genderIdsToPass?.forEach { genderId ->
            genderModelsList.add(
                RvModelGender(
                    selected = selectedGenderIdToPass == genderId,
                    genderId = genderId,
                    // Unknown gender ids are translated from a single blank
                    genderTitle = viewModel.genderTranslationRepository.translate(
                        viewModel.genderRepository.gendersList.find { gender ->
                            gender.key == genderId

                        }?.value ?: " "
                    )
                )
            )
        }
        // The value is set before observing because LiveData notifies an observer only once the
        // view lifecycle is started, which is after onViewCreated returns, so the observer runs
        // after the adapter below is assigned.
        viewModel.chooserItems.value = Event(genderModelsList)

        viewModel.chooserItems.observe(
            viewLifecycleOwner
        ) { genderItems ->
            genderItems.getContentIfNotHandled()?.run {
                // Replaces the whole list and redraws every row, then reports true to the listener
                // only when some item is selected.
                adapter.items = this.toMutableList()
                adapter.notifyDataSetChanged()
                adapter.selectionListener?.invoke(this.isNotEmpty() && this.any { it.selected })
            }
        }

        adapter = RvAdapterGenderChooser()

        // Keeps the view model's hasSelection flag in step with the adapter's selection.
        adapter.selectionListener = {
            viewModel.hasSelection.set(it)
        }

        binding!!.genderList.adapter = adapter

        binding!!.genderList.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val dividerDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        binding!!.genderList.itemAnimator = DefaultItemAnimator()
        dividerDecoration.setDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.list_divider
            )!!
        )
        binding!!.genderList.addItemDecoration(dividerDecoration)

        binding!!.run {

            close.onClickDebounce {
                dialog?.dismiss()
            }

            applyGender.onClickDebounce {
                // With no selected item, nothing is published and the sheet stays open.
                adapter.items.find { it.selected }?.let {
                    this@GenderChooserFragment.viewModel.selectedGenderId.value = Event(it.genderId)
                    dialog?.dismiss()
                }
            }

        }
    }
}
