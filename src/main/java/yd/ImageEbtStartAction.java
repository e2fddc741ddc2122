package yd;

/** Bag-tag screens whose start is reported to analytics. */
public enum ImageEbtStartAction {
    REQUEST_PERMISSIONS,
    LOCATION_DISABLED,
    UPDATE_FIRMWARE_EBT,
    UPDATE_IMAGE_EBT
}
