package zd

/** Whether the runtime permissions a bag-tag session needs are granted. */
class PermissionState(val isLocationGranted: Boolean, val isBluetoothGranted: Boolean)

/** Whether the device's location service is switched on. */
class LocationState(val isEnabled: Boolean)
