/*
 * Shows the detail screen for one notification. On creation it inflates the activity layout and
 * reads an optional InboxInfo parcelable stored under "inbox_info" in the launching intent's
 * extras. It then puts a NotificationDetailFragment built from that value into the detail
 * container.
 */
package com.dalrotia.mdp.notificationCenter.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import baseui.BaseActivity;

import inbox.InboxInfo;

import kotlin.jvm.internal.Intrinsics;

import notificationdetail.NotificationDetailFragment;

import resources.Layouts;
import resources.ResourceIds;

public final class NotificationDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Layouts.activityNotificationDetail);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "");
        Intent intent = getIntent();
        // Stays null when there is no intent or it has no extras, and that null is passed to
        // newInstance unchanged.
        InboxInfo inboxInfo = null;
        Bundle extras;
        if (intent != null && (extras = intent.getExtras()) != null) {
            inboxInfo = (InboxInfo) extras.getParcelable("inbox_info");
        }
        transaction.replace(ResourceIds.notificationDetailContainer, NotificationDetailFragment.companion.newInstance(inboxInfo));
        transaction.commit();
    }
}
