package com.ey.common.sharedpreferences

/**
 * Utility class/Object to store sharedpreference keys, Add your keys here to make use of it
 * */


class SharedPreferenceKeys {
}
