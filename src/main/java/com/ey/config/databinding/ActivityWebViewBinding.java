/*
 * Gives typed access to the toolbar and web view of one inflated activity_web_view layout. Both
 * inflate overloads inflate the layout without attaching it, add it to the parent only when asked,
 * and then pass the root to bind. bind looks up each required child by id and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.ey.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ey.config.R;

/**
 * Holds the views of the activity_web_view layout: the toolbar above the web view.
 */
public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
                                   @NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        // Attaching is done here rather than through inflate's own flag, so attachToParent true
        // needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        // Id of the view being looked up, reported if it is missing
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        // The lookups run in order, toolbar and then web view, and id is updated before each one,
        // so a layout without web_view reports that id.
        if (toolbar != null) {
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                // The root must be a LinearLayout; binding any other root type fails at this cast.
                return new ActivityWebViewBinding((LinearLayout) rootView, toolbar, webView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
