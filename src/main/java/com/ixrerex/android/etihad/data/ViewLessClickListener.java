/*
 * A callback with a single no-argument click method that receives no view.
 */
package com.ixrerex.android.etihad.data;

public interface ViewLessClickListener {
    void onClick();
}
