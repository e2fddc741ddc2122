/*
 * Binds the web view screen's view model to a WebView and three included layouts: a toolbar, a
 * loading screen and a no-internet panel. Observable fields on the view model decide which of the
 * WebView and the no-internet panel is shown, whether the loading screen is shown, its message,
 * and the URL the WebView loads. Changes set bits in mDirtyFlags and request a rebind.
 * executeBindings takes a copy of the bits, writes the matching views and included-binding
 * variables, then runs each include's own pending bindings. Invalidation, pending checks and the
 * lifecycle owner are forwarded to all three includes.
 */
package com.ixrerex.android.etihad.databinding;

import android.text.SpannedString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.webView.WebViewViewModel;
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper;

public class FragmentWebViewBindingImpl extends FragmentWebViewBinding  {

    /**
     * All three includes sit inside slot 0: the toolbar goes to slot 2, the loading screen to slot
     * 3 and the no-internet panel to slot 4, out of 5 slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_toolbar", "layout_loading_screen", "layout_no_internet"}, 
            new int[] {2, 3, 4}, 
            new int[] {com.ixrerex.android.etihad.R.layout.item_toolbar,
                com.ixrerex.android.etihad.R.layout.layout_loading_screen,
                com.ixrerex.android.etihad.R.layout.layout_no_internet});
    }
    /**
     * These two includes are held only in this class; the abstract base exposes only toolbar and
     * webView.
     */
    @Nullable
    public final LayoutLoadingScreenBinding loadingScreen;
    @Nullable
    public final LayoutNoInternetBinding noInternet;

    public FragmentWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private FragmentWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots: 0 is the toolbar, 1 the retry flag, 2 the placeholder text, 3 the
        // loader flag and 4 the URL.
        super(bindingComponent, root, 5
            , (com.ixrerex.android.etihad.databinding.ItemToolbarBinding) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Each include is marked as a child of this binding.
        this.loadingScreen = (LayoutLoadingScreenBinding) bindings[3];
        setContainedBinding(this.loadingScreen);
        this.noInternet = (LayoutNoInternetBinding) bindings[4];
        setContainedBinding(this.noInternet);
        setContainedBinding(this.toolbar);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies inside every mask used in executeBindings (0x60, 0x62, 0x64, 0x68,
                // 0x70), so every view and include variable is refreshed.
                mDirtyFlags = 0x40L;
        }
        // Each include keeps its own flags and must be invalidated on its own.
        toolbar.invalidateAll();
        loadingScreen.invalidateAll();
        noInternet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three includes counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loadingScreen.hasPendingBindings()) {
            return true;
        }
        if (noInternet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is handled. 0x20 marks the whole view model as replaced, and that bit lies in
        // every view-model mask below.
        if (17 == variableId) {
            this.viewModel = (WebViewViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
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
        // Forwarded so that all three includes observe with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingScreen.setLifecycleOwner(lifecycleOwner);
        noInternet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId matches the slot given to updateRegistration in executeBindings.
        // Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.ixrerex.android.etihad.databinding.ItemToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShowRetryButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTransDesc((androidx.databinding.ObservableField<android.text.SpannedString>) object, fieldId);
            case 3 :
                return onChangeViewModelShowLoader((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means that all properties changed
    private boolean onChangeToolbar(com.ixrerex.android.etihad.databinding.ItemToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRetryButton(androidx.databinding.ObservableBoolean viewModelShowRetryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransDesc(androidx.databinding.ObservableField<android.text.SpannedString> viewModelTransDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoader(androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowLoader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.databinding.ObservableField<java.lang.String> viewModelUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowLoaderVisibility = 0;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelTitle = null;
        ObservableField<SpannedString> viewModelTransDesc = null;
        SpannedString viewModelTransDescGet = null;
        ObservableBoolean viewModelShowRetryButton = null;
        boolean viewModelShowRetryButtonBoolean = false;
        ToolbarHelper viewModelToolbar = null;
        ObservableField<java.lang.String> viewModelUrl = null;
        java.lang.String viewModelUrlGet = null;
        ObservableField<java.lang.Boolean> viewModelShowLoader = null;
        int noInternetVisibility = 0;
        int webViewVisibility = 0;
        WebViewViewModel viewModel = this.viewModel;
        boolean viewModelShowLoaderBoolean = false;

        // 0x7e is every bit except the toolbar bit 0x1. A toolbar-only change skips straight to
        // the include passes at the end.
        if ((dirtyFlags & 0x7eL) != 0) {

            // Titles and the toolbar helper are read only when the view model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.getNoInternetBody();
                // read viewModel.title
                viewModelTitle = viewModel.getNoInternetTitle();
                // read viewModel.toolbar
                viewModelToolbar = viewModel.getToolbarHelper();
            }
            // The getNetworkUnavailable observable is read when its own bit 0x2, the view model
            // bit or invalidate-all is set. True makes the no-internet panel VISIBLE and the
            // WebView GONE; false or null does the reverse.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showRetryButton
                    viewModelShowRetryButton = viewModel.getNetworkUnavailable();
                }
                updateRegistration(1, viewModelShowRetryButton);

                if (viewModelShowRetryButton != null) {
                    // read viewModel.showRetryButton.get()
                    viewModelShowRetryButtonBoolean = viewModelShowRetryButton.get();
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelShowRetryButtonBoolean) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    } else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.showRetryButton.get() ? View.VISIBLE : View.GONE
                noInternetVisibility = ((viewModelShowRetryButtonBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.showRetryButton.get() ? View.GONE : View.VISIBLE
                webViewVisibility = ((viewModelShowRetryButtonBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The placeholder text becomes the loading screen's message. A null view model or null
            // observable gives a null message.
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.transDesc
                    viewModelTransDesc = viewModel.getPlaceholderText();
                }
                updateRegistration(2, viewModelTransDesc);

                if (viewModelTransDesc != null) {
                    // read viewModel.transDesc.get()
                    viewModelTransDescGet = viewModelTransDesc.get();
                }
            }
            // safeUnbox turns a null Boolean into false, so a missing view model, observable or
            // value hides the loading screen.
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showLoader
                    viewModelShowLoader = viewModel.getShowLoader();
                }
                updateRegistration(3, viewModelShowLoader);

                // read viewModel.showLoader.get()
                viewModelShowLoaderBoolean = safeUnbox(viewModelShowLoader != null ? viewModelShowLoader.get() : null);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelShowLoaderBoolean) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.showLoader.get() ? View.VISIBLE : View.GONE
                viewModelShowLoaderVisibility = ((viewModelShowLoaderBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The URL read here is passed to loadUrl below.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrl();
                }
                updateRegistration(4, viewModelUrl);

                if (viewModelUrl != null) {
                    // read viewModel.url.get()
                    viewModelUrlGet = viewModelUrl.get();
                }
            }
        }
        // The loading screen's message, set here, is applied when executeBindingsOn(loadingScreen)
        // runs at the end of this pass.
        if ((dirtyFlags & 0x64L) != 0) {
            this.loadingScreen.setMessage(viewModelTransDescGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Visibility is set on the include's root view, not on a view inside it.
            this.loadingScreen.getRoot().setVisibility(viewModelShowLoaderVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.noInternet.setSubtitle(viewModelSubtitle);
            this.noInternet.setTitle(viewModelTitle);
            this.toolbar.setToolbarHelper(viewModelToolbar);
        }
        // Both visibilities come from the same boolean in opposite senses, so exactly one of the
        // panel and the WebView is VISIBLE.
        if ((dirtyFlags & 0x62L) != 0) {
            this.noInternet.getRoot().setVisibility(noInternetVisibility);
            this.webView.setVisibility(webViewVisibility);
        }
        // loadUrl runs whenever the URL bit, the view model bit or invalidate-all is set. Setting
        // the view model again therefore reloads the page, even when the URL is the same.
        if ((dirtyFlags & 0x70L) != 0) {
            this.webView.loadUrl(viewModelUrlGet);
        }
        // The includes run last, so the values just set on them take effect in this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(loadingScreen);
        executeBindingsOn(noInternet);
    }
    /**
     * The constructor's invalidateAll replaces this with 0x40. Bits 0x80 through 0x1000 are set
     * only on the local copy inside executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.showRetryButton
        flag 2 (0x4L): viewModel.transDesc
        flag 3 (0x8L): viewModel.showLoader
        flag 4 (0x10L): viewModel.url
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): viewModel.showLoader.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showLoader.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.showRetryButton.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.showRetryButton.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.showRetryButton.get() ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.showRetryButton.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
