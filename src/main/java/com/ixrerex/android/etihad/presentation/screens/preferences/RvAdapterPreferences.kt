/*
 * Shows a preferences list built from mixed RvModelBase rows: headers, descriptions, toggle rows
 * and an update button. onCreateViewHolder picks a view holder from the view type number, which
 * must be one of the four RvAdapterTypes.Preferences values that the row models pass to
 * RvModelBase. onBindViewHolder hands the row's item from items to that holder, which casts it to
 * its own model and sets it on its data binding. Toggle changes and button clicks go out through
 * two callbacks that the host assigns.
 */
package com.ixrerex.android.etihad.presentation.screens.preferences

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixrerex.android.etihad.databinding.ItemPreferenceDefaultBinding
import com.ixrerex.android.etihad.databinding.ItemPreferenceDescriptionBinding
import com.ixrerex.android.etihad.databinding.ItemPreferenceHeaderBinding
import com.ixrerex.android.etihad.databinding.ItemPreferenceUpdateButtonBinding
import com.ixrerex.android.etihad.presentation.screens.base.BaseAdapter
import com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceDefault
import com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceDescription
import com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceHeader
import com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceUpdateButton
import com.ixrerex.android.etihad.presentation.views.setClickDebounced
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase


class RvAdapterPreferences : BaseAdapter<RvModelBase, RecyclerView.ViewHolder>() {
    /**
     * Called on each debounced click of the update button; while it is null, clicks do nothing.
     */
    var onUpdateClick: (() -> Unit)? = null
    /**
     * Receives the toggled row's type string and its new checked state; while it is null, only the
     * row model is updated.
     */
    var onCheckedChange: ((String, Boolean) -> Unit)? = null

    /**
     * The cast holds because every holder built in onCreateViewHolder implements
     * Bindable<RvModelBase>; a position past the end of items returns without binding.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Bindable<RvModelBase>).bind(items.getOrNull(position) ?: return)
    }

    /**
     * A view type outside the four preference values throws, so every item in items must carry one
     * of them.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            RvAdapterTypes.Preferences.Default.value -> {
                ViewHolderPreferenceDefault(
                    ItemPreferenceDefaultBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                )
            }
            RvAdapterTypes.Preferences.Header.value -> {
                ViewHolderPreferenceHeader(
                    ItemPreferenceHeaderBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                )
            }
            RvAdapterTypes.Preferences.Description.value -> {
                ViewHolderPreferenceDescription(
                    ItemPreferenceDescriptionBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                )
            }
            RvAdapterTypes.Preferences.UpdateButton.value -> {
                ViewHolderPreferenceUpdateButton(
                    ItemPreferenceUpdateButtonBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                )
            }
            else -> throw IllegalArgumentException("ViewHolder is missing!")
        }

    inner class ViewHolderPreferenceHeader(val binding: ItemPreferenceHeaderBinding) :
        RecyclerView.ViewHolder(binding.root),
        Bindable<RvModelBase> {
        /**
         * Throws ClassCastException if the item at this position is not a header model, so each
         * model's view type must agree with its class.
         */
        override fun bind(item: RvModelBase) {
            (item as RvModelPreferenceHeader).let {
                binding.setHeader(it)
                // Applies the new variable at once rather than on the next frame, so a recycled
                // row does not briefly show the previous row's values.
                binding.executePendingBindings()
            }
        }
    }

    inner class ViewHolderPreferenceDefault(val binding: ItemPreferenceDefaultBinding) :
        RecyclerView.ViewHolder(binding.root),
        Bindable<RvModelBase> {
        override fun bind(item: RvModelBase) {
            (item as RvModelPreferenceDefault).let {
                binding.setPreference(it)
                binding.executePendingBindings()
            }
        }

        /**
         * The listener is attached once per holder and looks up its row by adapterPosition at
         * toggle time, because the holder is reused for other positions; a NO_POSITION (-1) value
         * makes getOrNull return null, so that toggle is dropped.
         */
        init {
            // A toggle updates the row's model and reports its option code with the new state.
            binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                (items.getOrNull(adapterPosition) as? RvModelPreferenceDefault)?.let { item ->
                    item.checked = isChecked
                    onCheckedChange?.invoke(item.type, isChecked)
                }
            }
        }
    }

    inner class ViewHolderPreferenceDescription(val binding: ItemPreferenceDescriptionBinding) :
        RecyclerView.ViewHolder(binding.root),
        Bindable<RvModelBase> {
        override fun bind(item: RvModelBase) {
            (item as RvModelPreferenceDescription).let {
                binding.setDescription(it)
                binding.executePendingBindings()
            }
        }
    }

    inner class ViewHolderPreferenceUpdateButton(
        val binding: com.ixrerex.android.etihad.databinding.ItemPreferenceUpdateButtonBinding
    ) : RecyclerView.ViewHolder(binding.root), Bindable<RvModelBase> {
        /**
         * The callback is read at click time, not captured here, so onUpdateClick can be assigned
         * after holders already exist.
         */
        init {
            binding.updatePreferencesButton.setClickDebounced {
                onUpdateClick?.invoke()
            }
        }

        override fun bind(item: RvModelBase) {
            // The button reads text and enabled from this model, so changing enabled takes effect
            // only after the row is bound again.
            binding.model = item as RvModelPreferenceUpdateButton
            binding.executePendingBindings()
        }
    }
}
