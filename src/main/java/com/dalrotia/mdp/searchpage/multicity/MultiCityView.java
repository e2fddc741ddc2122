/*
 * Shows an editable list of multi-city flight legs in a RecyclerView, together with an add-flight
 * button that has translated text and a themed style. updateCityList is the entry point. Its first
 * call builds the adapter and wires the callbacks. Later calls compare the adapter's current
 * cities with the new list through MultiCityListDiff and pick one of three paths: append one row,
 * reset after a removal, or do a full update with a deferred notify. The selection listener writes
 * selectedCityIndex and the removal path reads it. The "multicityMaxCityPair" setting decides
 * whether the add button is visible.
 */
package com.dalrotia.mdp.searchpage.multicity;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.mdp.uiKitCommon.textinputlayout.AutoCompleteSelection;

import databinding.MultiCityBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import localization.LocalizedStrings;

import multicitylist.MultiCityAdapter;
import multicitylist.MultiCityHost;
import multicitylist.MultiCityItemAnimator;
import multicitylist.MultiCityListDiff;

import searchmodel.CityItem;

import styling.ViewStyler;

/**
 * Implements MultiCityHost through the overridden recycler view and adapter getters and the
 * add-flight callback setter.
 */
public final class MultiCityView extends ConstraintLayout implements MultiCityHost {

    /** View binding of the inflated layout. */
    private MultiCityBinding binding;

    /** Recycler view listing the city pairs. */
    public RecyclerView multiCityRecyclerView;

    /** Adapter behind [multiCityRecyclerView]. */
    private MultiCityAdapter multiCityRecyclerViewAdapter;

    /** Button that adds another flight. */
    public TextView addFlightButtonView;

    /** Tap callback for [addFlightButtonView]. */
    private Function0<Unit> onAddFlightButtonClicked;

    /** Selection callback handed to the adapter. */
    private Function1<? super Integer, Unit> onCitySelected;

    /** Position of the currently-selected row, `-1` when none. */
    private int selectedCityIndex = -1;

    /**
     * The constructor creates no adapter. Until updateCityList runs once, the adapter getter
     * returns null and the add-flight button has no click listener.
     */
    public MultiCityView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        Intrinsics.e(inflater, "from(context)");
        // Passing true for attachToParent makes this ConstraintLayout the parent of the inflated
        // layout.
        MultiCityBinding multiCityBinding = MultiCityBinding.inflate(inflater, this, true);
        Intrinsics.e(multiCityBinding, "inflate(inflater, this, true)");
        binding = multiCityBinding;
        RecyclerView recyclerView = binding.mcRecyclerView;
        Intrinsics.e(recyclerView, "binding.mcRecyclerView");
        setMultiCityRecyclerView(recyclerView);
        // With nested scrolling off, the list does not take part in nested scrolling with an
        // enclosing scrolling parent.
        getMultiCityRecyclerView().setNestedScrollingEnabled(false);


        TextView textView = binding.addFlightButton;
        Intrinsics.e(textView, "binding.addFlightButton");
        setAddFlightButtonView(textView);

        getAddFlightButtonView().setText(LocalizedStrings.instance.translate("tx_merci_addFlight"));
        ViewStyler.styleButton(getAddFlightButtonView(), "stopover", context);
    }

    /**
     * Notifies the adapter of the data change, or waits for the running item animations
     * to finish before trying again.
     */
    private final void notifyMovedItem(RecyclerView $this$notifyMovedItem) {
        // While the recycler is animating, the adapter is not touched. A lambda that leads to
        // postNotifyMovedItem is handed to the animator, and that path calls this method again, so
        // the adapter is reached only on a pass where isAnimating is false.
        if ($this$notifyMovedItem.isAnimating()) {
            RecyclerView.ItemAnimator itemAnimator = $this$notifyMovedItem.getItemAnimator();
            // If no item animator is set while isAnimating is true, nothing is scheduled and this
            // call ends without reaching the adapter.
            if (itemAnimator != null) {
                itemAnimator.q(() -> postNotifyMovedItem(MultiCityView.this, $this$notifyMovedItem));
            }
        } else {
            // A recycler with no adapter is skipped without error.
            RecyclerView.Adapter<?> adapter = $this$notifyMovedItem.getAdapter();
            if (adapter != null) {
                adapter.h();
            }
        }
    }

    /** Posts a new [notifyMovedItem] call to the Handler. */
    private static final void postNotifyMovedItem(MultiCityView this$0, RecyclerView $this_notifyMovedItem) {



        // Handler() with no arguments is bound to the calling thread's looper, so the retry runs
        // as a later message rather than inside the animator callback.
        new android.os.Handler().post(() -> notifyMovedItemAfterPost(this$0, $this_notifyMovedItem));


    }

    /** Runs the scheduled notify-moved-item after the Handler posts the task. */
    private static final void notifyMovedItemAfterPost(MultiCityView this$0, RecyclerView $this_notifyMovedItem) {
        this$0.notifyMovedItem($this_notifyMovedItem);
    }

    /**
     * Creates the adapter with the given callbacks and sets up the recycler view and the
     * add flight button.
     */
    private final void initMultiCityRecyclerView(ArrayList<CityItem> multiCityList, Function2<? super AutoCompleteSelection, ? super Integer, Unit> onOriginSelected, Function2<? super AutoCompleteSelection, ? super Integer, Unit> onDestinationSelected, Function1<? super Integer, Unit> onSelectionChanged, Function2<? super CityItem, ? super Integer, Unit> onCityItemChanged) {
        // The listener stores the tapped position before forwarding it, so a later removal in
        // updateCityList can reset from that row. onSelectionChanged may be null, and then only
        // the index is recorded.
        Function1<Integer, Unit> citySelectionListener = pos -> {
            MultiCityView.this.selectedCityIndex = pos;

            if (onSelectionChanged != null) {
                onSelectionChanged.invoke(pos);
            }
            return Unit.INSTANCE;
        };
        this.onCitySelected = citySelectionListener;
        setMultiCityRecyclerViewAdapter(new MultiCityAdapter(multiCityList, onOriginSelected, onDestinationSelected, citySelectionListener, onCityItemChanged));
        getAddFlightButtonView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MultiCityView.onAddFlightButtonClick(MultiCityView.this, view);
            }
        });
        RecyclerView $this$apply = getMultiCityRecyclerView();
        // These three settings are made only once, on the first updateCityList call.
        // notifyMovedItem later reads the MultiCityItemAnimator set here through getItemAnimator.
        $this$apply.setAdapter(getMultiCityRecyclerViewAdapter());
        $this$apply.setLayoutManager(new LinearLayoutManager($this$apply.getContext()));
        $this$apply.setItemAnimator(new MultiCityItemAnimator());
    }

    /** Forwards the tap on the add flight button to the host callback. */
    private static final void onAddFlightButtonClick(MultiCityView this$0, View it) {


        // The callback is read when the button is tapped, so one set after setup still takes
        // effect. If it is null, the tap does nothing.
        Function0<Unit> function0 = this$0.getOnAddFlightButtonClicked();
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Creates the adapter on first use, otherwise hands the new list to it as an appended
     * row, a removal or a full update. Hides the add flight button once the list reaches
     * the configured maximum.
     */
    public final void updateCityList(ArrayList<CityItem> newMultiCityList, int focusedIndex, Function2<? super AutoCompleteSelection, ? super Integer, Unit> onOriginSelected, Function2<? super AutoCompleteSelection, ? super Integer, Unit> onDestinationSelected, Function1<? super Integer, Unit> onSelectionChanged, Function2<? super CityItem, ? super Integer, Unit> onCityItemChanged) {
        Intrinsics.f(newMultiCityList, "newMultiCityList");
        MultiCityAdapter multiCityAdapter = getMultiCityRecyclerViewAdapter();
        // Only the first call uses the callback arguments. On later calls they are ignored and the
        // adapter keeps the callbacks it was built with.
        if (multiCityAdapter == null) {
            initMultiCityRecyclerView(newMultiCityList, onOriginSelected, onDestinationSelected, onSelectionChanged, onCityItemChanged);
        } else {
            MultiCityAdapter multiCityAdapter2 = getMultiCityRecyclerViewAdapter();
            if (multiCityAdapter2 != null) {
                MultiCityAdapter multiCityAdapterApplyListUpdate = multiCityAdapter2;
                if (MultiCityListDiff.isAppended(multiCityAdapterApplyListUpdate.getCities(), newMultiCityList)) {
                    // Only the last entry of the new list is handed to addCity. For example, a new
                    // list of 3 entries passes the entry at index 2.
                    CityItem it = newMultiCityList.get(newMultiCityList.size() - 1);
                    Intrinsics.e(it, "newMultiCityList[newMultiCityList.size - 1]");
                    multiCityAdapterApplyListUpdate.addCity(it);
                } else {
                    if (MultiCityListDiff.isRemoved(multiCityAdapterApplyListUpdate.getCities(), newMultiCityList)) {
                        int selectedIndex = this.selectedCityIndex;
                        // With no recorded selection (-1), the last index of the adapter's current
                        // list is used and stored. For example, 4 current cities gives index 3.
                        if (selectedIndex < 0) {
                            selectedIndex = multiCityAdapterApplyListUpdate.getCities().size() - 1;
                            this.selectedCityIndex = selectedIndex;
                        }
                        multiCityAdapterApplyListUpdate.resetFrom(selectedIndex);
                        // In the $default variant, mask 4 marks the third argument as defaulted,
                        // so the null passed here is not used and no after-layout callback is
                        // supplied.
                        MultiCityAdapter.updateAndScroll$default(multiCityAdapterApplyListUpdate, newMultiCityList, selectedIndex, null, 4, null);
                    } else {
                        // Any change that is neither an append nor a removal scrolls to
                        // focusedIndex. It also passes a callback that posts notifyMovedItem
                        // through a new Handler.
                        multiCityAdapterApplyListUpdate.updateAndScroll(newMultiCityList, focusedIndex, new Function0<Unit>() {
                            public final void notifyAfterLayout() {
                                new android.os.Handler().post(() -> notifyMovedItem(getMultiCityRecyclerView()));
                            }

                            @Override
                            public Unit invoke() {
                                notifyAfterLayout();
                                return Unit.INSTANCE;
                            }
                        });
                    }
                }
            }
        }
        // Hide the button once the maximum number of city pairs is reached.
        getAddFlightButtonView().setVisibility(Integer.parseInt(LocalizedStrings.instance.getSetting("multicityMaxCityPair")) <= newMultiCityList.size() ? 8 : 0);
    }

    /**
     * The field is assigned in the constructor, so the non-null return is the normal path.
     */
    public TextView getAddFlightButtonView() {
        TextView textView = this.addFlightButtonView;
        if (textView != null) {
            return textView;
        }
        Intrinsics.t("addFlightButtonView");
        return null;
    }

    public final MultiCityBinding getBinding() {
        return this.binding;
    }

    @Override
    public RecyclerView getMultiCityRecyclerView() {
        RecyclerView recyclerView = this.multiCityRecyclerView;
        if (recyclerView != null) {
            return recyclerView;
        }
        Intrinsics.t("multiCityRecyclerView");
        return null;
    }

    @Override
    public MultiCityAdapter getMultiCityRecyclerViewAdapter() {
        return this.multiCityRecyclerViewAdapter;
    }

    public Function0<Unit> getOnAddFlightButtonClicked() {
        return this.onAddFlightButtonClicked;
    }

    public void setAddFlightButtonView(TextView textView) {
        Intrinsics.f(textView, "<set-?>");
        this.addFlightButtonView = textView;
    }

    public final void setBinding(MultiCityBinding multiCityBinding) {
        Intrinsics.f(multiCityBinding, "<set-?>");
        this.binding = multiCityBinding;
    }

    public void setMultiCityRecyclerView(RecyclerView recyclerView) {
        Intrinsics.f(recyclerView, "<set-?>");
        this.multiCityRecyclerView = recyclerView;
    }

    public void setMultiCityRecyclerViewAdapter(MultiCityAdapter multiCityAdapter) {
        this.multiCityRecyclerViewAdapter = multiCityAdapter;
    }

    @Override
    public void setOnAddFlightButtonClicked(Function0<Unit> function0) {
        this.onAddFlightButtonClicked = function0;
    }
}
