/*
 * Declares no navigation actions; the private constructor blocks outside instantiation.
 */
package com.ixrerex.android.etihad.presentation.screens.contactInfo

class ContactInfoFragmentDirections private constructor() {
    companion object
}
