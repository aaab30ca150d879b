package com.zhy.potatomemo.util;

/**
 * Request codes of the activities started for a result.
 */
public class Constant {
    public static final int ALBUM_REQUEST_CORD = 1;
    public static final int TAKE_PICTURE_REQUEST_CORD = 2;
}
