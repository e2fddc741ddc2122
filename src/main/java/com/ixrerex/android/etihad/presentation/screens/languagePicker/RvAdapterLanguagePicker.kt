/*
 * Shows a list of languages in a RecyclerView and reports the locale of the tapped row through
 * onLanguageSelected. The caller fills items. getItemViewType reads each model's itemType, and
 * onCreateViewHolder builds a ViewHolderLanguage for it. onBindViewHolder then casts the holder to
 * Bindable and passes the model in, where data binding copies it to the layout. Taps on the card
 * or the radio button read the model at the holder's current position, so items must still match
 * what is shown when a tap arrives.
 */
package com.ixrerex.android.etihad.presentation.screens.languagePicker

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.doOnDetach
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.ItemLanguageBinding
import com.ixrerex.android.etihad.freamwork.extensions.clickEnabled
import com.ixrerex.android.etihad.freamwork.extensions.handler
import com.ixrerex.android.etihad.presentation.screens.languagePicker.rvModels.RvModelLanguage
import com.ixrerex.android.etihad.presentation.views.CLICK_DEBOUNCE_MILLIS
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

class RvAdapterLanguagePicker : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read both when binding and when handling clicks; replacing this list does not notify the
     * adapter, so the caller must do that.
     */
    var items: ArrayList<RvModelBase> = arrayListOf()
    /**
     * Receives the locale string of the chosen row; while null, taps are still debounced but
     * reported nowhere.
     */
    var onLanguageSelected: ((locale: String) -> Unit)? = null

    /**
     * Lets onBindViewHolder bind any holder through one unchecked cast, without knowing its
     * concrete type.
     */
    interface Bindable<T : RvModelBase> {
        fun bind(model: T)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].itemType
    }

    inner class ViewHolderLanguage(val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root),
        Bindable<RvModelBase> {
        override fun bind(model: RvModelBase) {
            // Every item must be an RvModelLanguage, otherwise this cast throws
            // ClassCastException.
            with(model as RvModelLanguage) {
                binding.language = this
                // Applies the bound values now rather than on the next frame, so a recycled row
                // does not briefly show the previous language.
                binding.executePendingBindings()
            }
        }

        init {
            // Debounced clicks: further clicks are ignored until the delay has passed
            with(binding.languageCard) {
                // Resets the flag when the view leaves the window, so a row recycled during the
                // delay is clickable again.
                doOnDetach { clickEnabled.set(true) }
                setOnClickListener {
                    if (clickEnabled.get()) {
                        clickEnabled.set(false)
                        val language = items[adapterPosition] as RvModelLanguage
                        onLanguageSelected?.invoke(language.locale)
                        // Re-enables clicks after CLICK_DEBOUNCE_MILLIS; taps in between are
                        // dropped.
                        handler.postDelayed({ clickEnabled.set(true) }, CLICK_DEBOUNCE_MILLIS)
                    }
                }
            }

            // The radio button repeats the card's logic, so tapping it directly also selects the
            // language.
            with(binding.radioButton) {
                doOnDetach { clickEnabled.set(true) }
                setOnClickListener {
                    if (clickEnabled.get()) {
                        clickEnabled.set(false)
                        val language = items[adapterPosition] as RvModelLanguage
                        onLanguageSelected?.invoke(language.locale)
                        handler.postDelayed({ clickEnabled.set(true) }, CLICK_DEBOUNCE_MILLIS)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
        val holder = holder as Bindable<RvModelBase>
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Every view type, known or not, gets the same language row layout.
            RvAdapterTypes.LanguagePicker.LANGUAGE.value ->
                ViewHolderLanguage(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_language,
                        parent,
                        false
                    )
                )
            else -> ViewHolderLanguage(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_language,
                    parent,
                    false
                )
            )
        }
    }
}
