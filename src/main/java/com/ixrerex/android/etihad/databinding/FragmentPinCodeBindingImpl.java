/*
 * Connects the PIN entry layout to a PinCodeViewModel. The constructor resolves the layout's views
 * into fields and gives each tappable view a numbered click callback; every tap arrives in
 * _internalCallbackOnClick, which forwards it to the view model as a key press, a state-dependent
 * confirm action or a navigation event. In the other direction, the view model's observable title,
 * visibility flags and labels are copied onto the views. The dirtyFlags bit set is the shared
 * state: setVariable, onFieldChange and invalidateAll set bits and request a rebind, and
 * executeBindings later takes and clears them and updates only the affected views.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixrerex.android.etihad.BR;
import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.generated.callback.OnClickListener;
import com.ixrerex.android.etihad.presentation.screens.pin.PinCodeButtonKey;
import com.ixrerex.android.etihad.presentation.screens.pin.PinCodeViewModel;
import com.ixrerex.android.etihad.presentation.views.DataBindingAdaptersKt;

@SuppressWarnings("ConstantConditions")
public class FragmentPinCodeBindingImpl extends FragmentPinCodeBinding implements OnClickListener.Listener {

    /**
     * Maps layout ids to slots 18 to 22 of the 23-slot bindings array filled by mapBindings. The
     * constructor casts these slots to the icon and container views handed to the superclass, so
     * an index here must match the casts there.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linearLayout2, 18);
        sViewsWithIds.put(R.id.imageViewCircle1, 19);
        sViewsWithIds.put(R.id.imageViewCircle2, 20);
        sViewsWithIds.put(R.id.imageViewCircle3, 21);
        sViewsWithIds.put(R.id.imageViewCircle4, 22);
    }

    /**
     * Dirty bits are 1 isErrorVisible, 2 title, 4 isBackVisible, 8 isClearVisible, 16 view model
     * replaced and 32 full invalidation. The masks in executeBindings test combinations of these
     * bits, for example 49 = 32 + 16 + 1.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final TextView button9;

    @NonNull
    public final ImageView biometricIcon;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView resetPinButton;

    @NonNull
    public final TextView passwordButton;

    @NonNull
    public final TextView successButton;

    /**
     * Each listener field wraps this binding with a fixed source id, so every tap lands in
     * _internalCallbackOnClick, which switches on that id.
     */
    @Nullable
    public final View.OnClickListener button1Listener;

    @Nullable
    public final View.OnClickListener button9Listener;

    @Nullable
    public final View.OnClickListener button4Listener;

    @Nullable
    public final View.OnClickListener confirmListener;

    @Nullable
    public final View.OnClickListener biometricListener;

    @Nullable
    public final View.OnClickListener button5Listener;

    @Nullable
    public final View.OnClickListener resetPinListener;

    @Nullable
    public final View.OnClickListener button0Listener;

    @Nullable
    public final View.OnClickListener button7Listener;

    @Nullable
    public final View.OnClickListener button6Listener;

    @Nullable
    public final View.OnClickListener passwordListener;

    @Nullable
    public final View.OnClickListener button2Listener;

    @Nullable
    public final View.OnClickListener button8Listener;

    @Nullable
    public final View.OnClickListener button3Listener;

    @Nullable
    public final View.OnClickListener successListener;

    public FragmentPinCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 23 as the number of view slots, which is one more than the highest index, 22,
        // used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private FragmentPinCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can watch, ids 0 to 3 in
        // onFieldChange. The array positions must line up with the superclass parameter order:
        // slot 8 becomes button7, slot 1 becomes title, and so on.
        super(bindingComponent, root, 4, (ImageView) bindings[19], (ImageView) bindings[20], (ImageView) bindings[21], (ImageView) bindings[22],
                (LinearLayout) bindings[18], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[12], (TextView) bindings[9],
                (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4]);
        // Each view's tag is cleared once it has been captured, so the tag no longer holds layout
        // marker data when the view is used.
        this.button9 = (TextView) bindings[10];
        this.button9.setTag(null);
        this.biometricIcon = (ImageView) bindings[11];
        this.biometricIcon.setTag(null);
        this.confirmButton = (TextView) bindings[13];
        this.confirmButton.setTag(null);
        this.footerLayout = (LinearLayout) bindings[14];
        this.footerLayout.setTag(null);
        this.resetPinButton = (TextView) bindings[15];
        this.resetPinButton.setTag(null);
        this.passwordButton = (TextView) bindings[16];
        this.passwordButton.setTag(null);
        this.successButton = (TextView) bindings[17];
        this.successButton.setTag(null);
        this.title.setTag(null);
        this.button4.setTag(null);
        this.button8.setTag(null);
        this.button6.setTag(null);
        this.button5.setTag(null);
        this.button7.setTag(null);
        this.button0.setTag(null);
        this.button2.setTag(null);
        this.button1.setTag(null);
        this.button3.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on the same root returns
        // this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source ids 1 to 9 match digit keys 1 to 9. Button 0 uses id 11, and the action views use
        // 10 for biometric, 12 for confirm, 13 for reset, 14 for password and 15 for success.
        this.button1Listener = new OnClickListener(this, 1);
        this.button9Listener = new OnClickListener(this, 9);
        this.button4Listener = new OnClickListener(this, 4);
        this.confirmListener = new OnClickListener(this, 12);
        this.biometricListener = new OnClickListener(this, 10);
        this.button5Listener = new OnClickListener(this, 5);
        this.resetPinListener = new OnClickListener(this, 13);
        this.button0Listener = new OnClickListener(this, 11);
        this.button7Listener = new OnClickListener(this, 7);
        this.button6Listener = new OnClickListener(this, 6);
        this.passwordListener = new OnClickListener(this, 14);
        this.button2Listener = new OnClickListener(this, 2);
        this.button8Listener = new OnClickListener(this, 8);
        this.button3Listener = new OnClickListener(this, 3);
        this.successListener = new OnClickListener(this, 15);
        // Invalidating here means the first executeBindings attaches all click listeners and reads
        // every view-model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            this.mViewModel = (PinCodeViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 16;
            }
            // Notifies observers of this binding that property 17 changed, then schedules a
            // rebind. Bit 16 makes that rebind re-read every view-model value, because bit 16
            // appears in all the masks.
            notifyPropertyChanged(17);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // viewModel.isErrorVisible
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                // viewModel.title
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                // viewModel.isBackVisible
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            case 3:
                // viewModel.isClearVisible
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int mSourceId, View callbackArg_0) {
        // The switch runs on the id chosen in the constructor. A tap with no view model set does
        // nothing, because each case checks for null before calling the view model.
        switch (mSourceId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel
                PinCodeViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.handleKey(PinCodeButtonKey.BUTTON_1);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // ViewModel
                PinCodeViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.handleKey(PinCodeButtonKey.BUTTON_9);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ViewModel
                PinCodeViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.handleKey(PinCodeButtonKey.BUTTON_4);
                }
                break;
            }
            // Confirm, id 12, branches on the view model's current state, read at the moment of
            // the tap.
            case 12: {
                // localize variables for thread safety
                // ViewModel
                PinCodeViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {
                    switch (ViewModel.getState()) {
                        // In VERIFICATION the entered PIN is checked with verifyPin.
                        case VERIFICATION:
                            ViewModel.verifyPin();
                            break;
                        // In CONFIRMATION the state is set, the title field gets the confirm
                        // string from the view model's string provider, and the entered digits are
                        // cleared. The title change then reaches the view through the title
                        // observer, bit 2.
                        case CONFIRMATION:
                            ViewModel.setState(PinCodeViewModel.PinCodeState.CONFIRMATION);
                            ViewModel.getTitle().set(ViewModel.getStringProvider().getString(R.string.pin_code_screen_confirm_title));
                            ViewModel.clearPin();
                            break;
                        // Every other state submits the entered PIN.
                        default:
                            ViewModel.submitPin();
                            break;
                    }
                }
                break;
            }
            // Biometric, id 10, sends no key. It posts the biometric-enter navigation action to
            // the view model instead; ids 13, 14 and 15 follow the same pattern with their own
            // actions.
            case 10: {
                // localize variables for thread safety
                // ViewModel
                PinCodeViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                com.ixrerex.android.etihad.data.navigation.PinCodeNavigation ViewModelPostNavigationScreenPINCODE = null;

                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModelPostNavigationScreenPINCODE = com.ixrerex.android.etihad.data.navigation.PinCodeNavigation.ACTION_BIOMETRIC_ENTER;

                    ViewModel.postNavigation(ViewModelPostNavigationScreenPINCODE);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // ViewModel
                PinCodeViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.handleKey(PinCodeButtonKey.BUTTON_5);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // ViewModel
                PinCodeViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                com.ixrerex.android.etihad.data.navigation.PinCodeNavigation ViewModelPostNavigationScreenPINCODE = null;

                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModelPostNavigationScreenPINCODE = com.ixrerex.android.etihad.data.navigation.PinCodeNavigation.ACTION_RESET_PIN;

                    ViewModel.postNavigation(ViewModelPostNavigationScreenPINCODE);
                }
                break;
            }
            // Id 11 belongs to button0 and sends BUTTON_0, since ids 1 to 9 are already used by
            // digits 1 to 9.
            case 11: {
                // localize variables for thread safety
                // ViewModel
                PinCodeViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.handleKey(PinCodeButtonKey.BUTTON_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // ViewModel
                PinCodeViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.handleKey(PinCodeButtonKey.BUTTON_7);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // ViewModel
                PinCodeViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.handleKey(PinCodeButtonKey.BUTTON_6);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // ViewModel
                PinCodeViewModel ViewModel = mViewModel;
                com.ixrerex.android.etihad.data.navigation.PinCodeNavigation ViewModelPostNavigationScreenPINCODE = null;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModelPostNavigationScreenPINCODE = com.ixrerex.android.etihad.data.navigation.PinCodeNavigation.ACTION_ENTER_WITH_PASSWORD;

                    ViewModel.postNavigation(ViewModelPostNavigationScreenPINCODE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                PinCodeViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.handleKey(PinCodeButtonKey.BUTTON_2);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // ViewModel
                PinCodeViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.handleKey(PinCodeButtonKey.BUTTON_8);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel
                PinCodeViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.handleKey(PinCodeButtonKey.BUTTON_3);
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // ViewModel
                PinCodeViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                com.ixrerex.android.etihad.data.navigation.PinCodeNavigation ViewModelPostNavigationScreenPINCODE = null;

                ViewModelJavaLangObjectNull = (ViewModel != null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModelPostNavigationScreenPINCODE = com.ixrerex.android.etihad.data.navigation.PinCodeNavigation.ACTION_SUCCESS;

                    ViewModel.postNavigation(ViewModelPostNavigationScreenPINCODE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        PinCodeViewModel viewModel = mViewModel;
        // viewModelTitle
        ObservableField<String> viewModelTitle = null;
        // viewModelIsBackVisible
        ObservableBoolean viewModelIsBackVisible = null;
        // viewModelIsBackVisible.get() ? View.VISIBLE : View.GONE
        int viewModelIsBackVisibleViewVISIBLEViewGONE = 0;
        // viewModelIsBackVisible.get() ? View.GONE : View.VISIBLE
        int viewModelIsBackVisibleViewGONEViewVISIBLE = 0;
        // viewModelSkipLabel
        String viewModelSkipLabel = null;
        // viewModelEnterWithPasswordLabel
        String viewModelEnterWithPasswordLabel = null;
        // viewModelIsErrorVisibleViewVISIBLEViewGONE
        int viewModelIsErrorVisibleViewVISIBLEViewGONE = 0;
        // viewModelIsClearVisibleViewVISIBLEViewGONE
        int viewModelIsClearVisibleViewVISIBLEViewGONE = 0;
        // viewModelClearLabel
        String viewModelClearLabel = null;
        // viewModelTitle.get()
        String viewModelTitleViewModel = null;
        // viewModelResetLabel
        String viewModelResetLabel = null;
        // viewModelIsClearVisible
        ObservableBoolean viewModelIsClearVisible = null;
        // viewModelIsErrorVisible
        ObservableBoolean viewModelIsErrorVisible = null;
        // viewModelIsErrorVisible.get()
        boolean viewModelIsErrorVisibleGet = false;
        // viewModelIsBackVisible.get()
        boolean viewModelIsBackVisibleGet = false;
        // viewModelIsClearVisible.get()
        boolean viewModelIsClearVisibleGet = false;

        // 63 covers all six dirty bits. For example, if only the title changed, dirtyFlags is 2,
        // so only the 50 branch below runs and only the title text is set.
        if ((dirtyFlags & 63) != 0) {
            // Bit 1, 16 or 32 means isErrorVisible must be re-read. With no view model the flag
            // stays false and the reset button becomes GONE.
            if ((dirtyFlags & 49) != 0) {
                if (viewModel != null) {
                    // read viewModel.isErrorVisible
                    viewModelIsErrorVisible = viewModel.isErrorVisible();
                }
                // Watches the current isErrorVisible object in slot 0, so its later changes reach
                // onFieldChange case 0. A null value here stops watching the previous one.
                updateRegistration(0, viewModelIsErrorVisible);

                if (viewModelIsErrorVisible != null) {
                    // read viewModel.isErrorVisible.get()
                    viewModelIsErrorVisibleGet = viewModelIsErrorVisible.get();
                }
                if ((dirtyFlags & 49) != 0) {
                    if (viewModelIsErrorVisibleGet) {
                            dirtyFlags |= 512;
                    }
                    else {
                            dirtyFlags |= 256;
                    }
                }


                // read viewModelIsErrorVisible.get() ? View.VISIBLE : View.GONE
                viewModelIsErrorVisibleViewVISIBLEViewGONE = ((viewModelIsErrorVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Title branch: bit 2, 16 or 32. A null view model or a null field leaves the text
            // null.
            if ((dirtyFlags & 50) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Slot 1 watches the title field, so a set() on it marks bit 2 and schedules a
                    // rebind.
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleViewModel = viewModelTitle.get();
                    }
            }
            // Labels are plain values, not observables, so they are re-read only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 48) != 0) {

                    if (viewModel != null) {
                        // read viewModel.skipLabel
                        viewModelSkipLabel = viewModel.getSkipLabel();
                        // read viewModel.enterWithPasswordLabel
                        viewModelEnterWithPasswordLabel = viewModel.getEnterWithPasswordLabel();
                        // read viewModel.resetLabel
                        viewModelResetLabel = viewModel.getResetLabel();
                        // read viewModel.clearLabel
                        viewModelClearLabel = viewModel.getClearLabel();
                    }
            }
            // One boolean, isBackVisible, gives two opposite visibilities. When it is true, the
            // success button is VISIBLE and the footer is GONE; when it is false, the reverse.
            if ((dirtyFlags & 52) != 0) {
                if (viewModel != null) {
                    // read viewModel.isBackVisible
                    viewModelIsBackVisible = viewModel.isBackVisible();
                }
                // Slot 2 watches isBackVisible, which onFieldChange case 2 turns into bit 4.
                updateRegistration(2, viewModelIsBackVisible);

                if (viewModelIsBackVisible != null) {
                    // read viewModel.isBackVisible.get()
                    viewModelIsBackVisibleGet = viewModelIsBackVisible.get();
                }
                if ((dirtyFlags & 52) != 0) {
                    if (viewModelIsBackVisibleGet) {
                            dirtyFlags |= 2048;
                    }
                    else {
                            dirtyFlags |= 1024;
                    }
                }
                if ((dirtyFlags & 52) != 0) {
                    if (viewModelIsBackVisibleGet) {
                            dirtyFlags |= 128;
                    }
                    else {
                            dirtyFlags |= 64;
                    }
                }


                // read viewModelIsBackVisible.get() ? View.VISIBLE : View.GONE
                viewModelIsBackVisibleViewVISIBLEViewGONE = ((viewModelIsBackVisibleGet) ? (View.VISIBLE) : (View.GONE));
                // read viewModelIsBackVisible.get() ? View.GONE : View.VISIBLE
                viewModelIsBackVisibleViewGONEViewVISIBLE = ((viewModelIsBackVisibleGet) ? (View.GONE) : (View.VISIBLE));
            }
            // isClearVisible, watched in slot 3, decides the visibility value applied to
            // biometricIcon further down.
            if ((dirtyFlags & 56) != 0) {
                if (viewModel != null) {
                    // read viewModel.isClearVisible
                    viewModelIsClearVisible = viewModel.isClearVisible();
                }
                updateRegistration(3, viewModelIsClearVisible);

                if (viewModelIsClearVisible != null) {
                    // read viewModel.isClearVisible.get()
                    viewModelIsClearVisibleGet = viewModelIsClearVisible.get();
                }
                if ((dirtyFlags & 56) != 0) {
                    if (viewModelIsClearVisibleGet) {
                            dirtyFlags |= 8192;
                    }
                    else {
                            dirtyFlags |= 4096;
                    }
                }


                // read viewModelIsClearVisible.get() ? View.VISIBLE : View.GONE
                viewModelIsClearVisibleViewVISIBLEViewGONE = ((viewModelIsClearVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Only a full invalidation, bit 32, sets the listeners. The listener objects are final and
        // never change, so setting them again on every view-model change would not alter anything.
        if ((dirtyFlags & 32) != 0) {
            this.button9.setOnClickListener(this.button9Listener);
            this.biometricIcon.setOnClickListener(this.biometricListener);
            this.confirmButton.setOnClickListener(this.confirmListener);
            // The reset and password buttons get their listeners through bindOnClickListener; the
            // other views use setOnClickListener directly.
            DataBindingAdaptersKt.bindOnClickListener(this.resetPinButton, this.resetPinListener);
            DataBindingAdaptersKt.bindOnClickListener(this.passwordButton, this.passwordListener);
            this.successButton.setOnClickListener(this.successListener);
            this.button7.setOnClickListener(this.button7Listener);
            this.button0.setOnClickListener(this.button0Listener);
            this.button8.setOnClickListener(this.button8Listener);
            this.button6.setOnClickListener(this.button6Listener);
            this.button4.setOnClickListener(this.button4Listener);
            this.button5.setOnClickListener(this.button5Listener);
            this.button1.setOnClickListener(this.button1Listener);
            this.button2.setOnClickListener(this.button2Listener);
            this.button3.setOnClickListener(this.button3Listener);
        }
        // Applies the isClearVisible result computed above to biometricIcon.
        if ((dirtyFlags & 56) != 0) {

            this.biometricIcon.setVisibility(viewModelIsClearVisibleViewVISIBLEViewGONE);
        }
        // The confirm button shows clearLabel, and the three text buttons show the reset, password
        // and skip labels.
        if ((dirtyFlags & 48) != 0) {

            TextViewBindingAdapter.setText(this.confirmButton, viewModelClearLabel);
            TextViewBindingAdapter.setText(this.resetPinButton, viewModelResetLabel);
            TextViewBindingAdapter.setText(this.passwordButton, viewModelEnterWithPasswordLabel);
            TextViewBindingAdapter.setText(this.successButton, viewModelSkipLabel);
        }
        // Footer and success button always receive opposite visibilities from the same
        // isBackVisible read.
        if ((dirtyFlags & 52) != 0) {

            this.footerLayout.setVisibility(viewModelIsBackVisibleViewGONEViewVISIBLE);
            this.successButton.setVisibility(viewModelIsBackVisibleViewVISIBLEViewGONE);
        }
        // The reset button is shown only while isErrorVisible is true.
        if ((dirtyFlags & 49) != 0) {

            this.resetPinButton.setVisibility(viewModelIsErrorVisibleViewVISIBLEViewGONE);
        }
        // Title text is updated only when the title field, the view model or everything changed.
        if ((dirtyFlags & 50) != 0) {

            TextViewBindingAdapter.setText(this.title, viewModelTitleViewModel);
        }
    }

}
