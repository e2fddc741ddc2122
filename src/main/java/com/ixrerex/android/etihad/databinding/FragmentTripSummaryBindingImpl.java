/*
 * Binds the trip summary view model to its layout: three text views, an action button, a container
 * whose visibility follows an observable boolean, and an included toolbar binding. setVariable and
 * the observable callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes a copy of those bits, clears them, and rewrites only the views whose masks match. A click
 * on the action button goes through mCallback1 into _internalCallbackOnClick, which posts a
 * navigation event and records an analytics action built from the view model's itinerary. The view
 * model may be null at any point, and each read checks for that.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.data.navigation.TripSummaryNavigation;
import com.ixrerex.android.etihad.data.network.openapimodels.Itinerary;
import com.ixrerex.android.etihad.data.network.openapimodels.Leg;
import com.ixrerex.android.etihad.data.network.openapimodels.Trip;
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask;
import com.ixrerex.android.etihad.freamwork.extensions.CommonKt;
import com.ixrerex.android.etihad.freamwork.extensions.ItineraryExtensionKt;
import com.ixrerex.android.etihad.freamwork.extensions.LegExtentionsKt;
import com.ixrerex.android.etihad.presentation.screens.newbooking.FlightType;
import com.ixrerex.android.etihad.presentation.screens.tripdetails.utils.CheckinStateUtils;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public class FragmentTripSummaryBindingImpl extends FragmentTripSummaryBinding implements com.ixrerex.android.etihad.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one include: the layout included inside slot 0 is inflated from item_toolbar,
     * and its binding is stored at slot 5 of an 8-slot bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the two ids that carry no expressions fixed slots, 6 and 7, so mapBindings still
     * returns their views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"item_toolbar"}, 
            new int[] {5}, 
            new int[] {com.ixrerex.android.etihad.R.layout.item_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrerex.android.etihad.R.id.swipe_refresh, 6);
        sViewsWithIds.put(com.ixrerex.android.etihad.R.id.recycler_view, 7);
    }
    /**
     * Slot 1. Its visibility follows the boolean observable returned by the view model's
     * getInsuranceEnabled.
     */
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    /**
     * This is the only click listener, attached to actionButton. Its id 1 comes back as sourceId
     * in _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root and fills the 8-slot array using sIncludes and sViewsWithIds. The
     * private constructor then unpacks that array into fields.
     */
    public FragmentTripSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTripSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching local field ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (com.ixrerex.android.etihad.databinding.ItemToolbarBinding) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Clearing the tag removes the marker mapBindings used to find this view. From here on the
        // view is reached through its field.
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.actionButton = (com.google.android.material.button.MaterialButton) bindings[4];
        this.actionButton.setTag(null);
        // Marks the included toolbar binding as a child of this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Created once here. executeBindings attaches it only when the invalidate-all bit is set.
        mCallback1 = new com.ixrerex.android.etihad.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with only the invalidate-all bit,
        // and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x8 rather than OR-ing it is enough, because every mask in executeBindings
        // (0xe, 0xc, 0x8) contains that bit, so every view is rewritten on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit counts as pending, including the toolbar bit 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted. Any other id leaves state unchanged and returns false,
        // so the caller knows the variable was not used.
        if (17 == variableId) {
            this.viewModel = (com.ixrerex.android.etihad.presentation.screens.summary.TripSummaryViewModel) variable;
            synchronized(this) {
                // 0x4 means the view model itself was replaced. It lies inside both 0xe and 0xc,
                // so texts, toolbar helper and container visibility are all read again.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding makes the included toolbar observe with the same lifecycle owner as this
        // binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the toolbar, 1 is the
        // boolean from getInsuranceEnabled. Returning true reports that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.ixrerex.android.etihad.databinding.ItemToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means that all properties changed
    private boolean onChangeToolbar(com.ixrerex.android.etihad.databinding.ItemToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, marks the toolbar dirty. Changes to
        // its single properties return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies in mask 0xe but not in 0xc. A change of this boolean alone
                    // therefore updates the container's visibility without rewriting any text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen under the lock, so bits that callbacks set while this pass
            // runs stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelActionText = null;
        java.lang.String viewModelTitleString = null;
        com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper viewModelToolbar = null;
        java.lang.String viewModelSubTitleText = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingBoolean = false;
        int viewModelIsLoadingVisibility = 0;
        com.ixrerex.android.etihad.presentation.screens.summary.TripSummaryViewModel viewModel = this.viewModel;

        // 0xe covers the boolean (0x2), the view model (0x4) and invalidate-all (0x8). A
        // toolbar-only change (0x1) skips every view model read and only reaches executeBindingsOn
        // at the end.
        if ((dirtyFlags & 0xeL) != 0) {

                // Texts and the toolbar helper are read only when the view model is replaced or
                // everything is invalidated. A boolean change alone skips these getters.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.subTitleText
                    viewModelSubTitleText = viewModel.getInsuranceText();
                    // read viewModel.titleString
                    viewModelTitleString = viewModel.getInsuranceTitle();
                    // read viewModel.actionText
                    viewModelActionText = viewModel.getInsuranceButton();
                    // read viewModel.toolbar
                    viewModelToolbar = viewModel.getToolbarHelper();
                }
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getInsuranceEnabled();
                }
                // Points slot 1 at the current observable. If the view model is null, the slot
                // points at null and the boolean stays false.
                updateRegistration(1, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingBoolean = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelIsLoadingBoolean) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingVisibility = ((viewModelIsLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With no view model, or with the boolean false, the container becomes GONE. If
        // getInsuranceEnabled() holds true, the container becomes VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {
            this.container.setVisibility(viewModelIsLoadingVisibility);
        }
        // When the view model is null, all three texts and the toolbar helper are written as null.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelActionText);
            this.toolbar.setToolbarHelper(viewModelToolbar);
        }
        // The listener is attached only on a full invalidate, not on every view model change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
        // Runs the toolbar's own pending bindings after its helper was set above, so the new
        // helper applies in this same pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once into a local variable. With no view model, the click does nothing
        // at all.
        com.ixrerex.android.etihad.presentation.screens.summary.TripSummaryViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Navigation is posted first. The analytics event is built and tracked only after it.
            viewModel.postNavigation(TripSummaryNavigation.OPEN_WEB_VIEW);

            // Page type, flow type, link page, link name and link click are fixed values. The
            // itinerary-based fields below are added only when the view model returns an
            // itinerary.
            AnalyticsTask.Builder builder = new AnalyticsTask.Builder();
            builder.setPageType(AnalyticsTask.PageType.WEB);
            builder.setFlowType(AnalyticsTask.FlowType.TRIPS);
            builder.setLinkPage(AnalyticsTask.LinkPage.AXA_INSURANCE_POLICY);
            builder.setLinkName(AnalyticsTask.LinkName.AXA_INSURANCE_POLICY);
            builder.setLinkClick("1");
            Itinerary itinerary = viewModel.getItinerary();
            if (itinerary != null) {
                FlightType flightType = ItineraryExtensionKt.getFlightType(itinerary);
                builder.route(ItineraryExtensionKt.getRoute(itinerary));
                builder.setPaxType(ItineraryExtensionKt.countAdults(itinerary), ItineraryExtensionKt.countChildren(itinerary),
                        ItineraryExtensionKt.countInfants(itinerary));
                // Check-in state is resolved from the current trip and the next upcoming leg,
                // using the view model's status-type and cabin-class repositories.
                builder.setCheckinState(CheckinStateUtils.Companion.resolveCheckinState(ItineraryExtensionKt.getCurrentTrip(itinerary),
                        ItineraryExtensionKt.getNextUpcomingLeg(itinerary), viewModel.getStatusTypesRepository(), viewModel.getCabinClassRepository()));
                builder.setPnr(itinerary.getPnr());
                builder.setFlightSearchType(flightType);
                builder.travelClass(ItineraryExtensionKt.getTravelClass(itinerary));
                Trip trip = ItineraryExtensionKt.getCurrentTrip(itinerary);
                List<Leg> legs = trip != null ? trip.getLegs() : null;
                // Connecting is true unless there is exactly one leg. One leg gives false, two
                // legs give true, and a missing trip or missing leg list also gives true.
                boolean singleLeg = legs != null && legs.size() == 1;
                builder.setConnecting(!singleLeg);
                builder.daysToDeparture = ItineraryExtensionKt.getDaysToDeparture(itinerary);
                Leg leg = ItineraryExtensionKt.getNextUpcomingLeg(itinerary);
                // Without an upcoming leg, the departure and return dates and the
                // origin-destination pair are not set.
                if (leg != null) {
                    builder.setDnRDates(flightType, CommonKt.getScheduleDateTime(leg.getDeparture()).toLocalDate(),
                            CommonKt.getScheduleDateTime(leg.getArrival()).toLocalDate());
                    // The origin-destination list holds one pair: the leg's origin IATA code and
                    // the IATA code of the airport that resolveAirport returns for the leg. The
                    // cabin label is requested with false as its second argument.
                    builder.setFlightSearchOnD(viewModel.getCabinClassRepository().getLegCabinClassLabel(leg, false), flightType,
                            CollectionsKt.listOf(new Pair<>(leg.getOrigin().getIata(), LegExtentionsKt.resolveAirport(leg).getIata())));
                }
            }
            // The action is tracked even when the itinerary is null, carrying only the fixed
            // fields.
            builder.build().trackAction(AnalyticsTask.Action.AXA_INSURANCE_POLICY);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x8 before the
     * first bind. Bits 0x10 and 0x20 are set only on the local copy inside executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
