/*
 * An empty class marked with BindingBuildInfo; its constructor does nothing.
 */
package com.ixrerex.android.etihad;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
    public DataBindingTriggerClass() {
    }
}
