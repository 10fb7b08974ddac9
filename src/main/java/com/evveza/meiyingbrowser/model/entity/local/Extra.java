/*
 * String keys collected as constants so that the code storing a value and the code reading it back
 * use the same text. The key text does not always match the constant name: PRODUCT_DATA holds
 * "PRODUCT_LIST" and pagerPosition holds "page_position". Look values up through the constant
 * rather than retyping the text, or the lookup will miss.
 */
package com.evveza.meiyingbrowser.model.entity.local;

public final class Extra {

    //webView title url
    public static final String WEB_VIEW_TITLE = "WEB_VIEW_TITLE";
    public static final String WEB_VIEW_URL = "WEB_VIEW_URL";

    public static final String CAPTURE_MODE = "CAPTURE_MODE";
    public static final String CROP_IMAGE = "CROP_IMAGE";
    public static final String EXTRACTED_TEXT = "EXTRACTED_TEXT";
    public static final String OCR_SCENE_DATA = "OCR_SCENE_DATA";
    public static final String PRODUCT_DATA = "PRODUCT_LIST";
    public static final String IS_SPLASH = "IS_SPLASH";

    public static final String FRAGMENTS = "fragments";
    public static final String PRIVATE_FRAGMENTS = "private_fragments";
    public static final String id = "id";
    public static final String IMAGE_PATH = "image_path";
    public static final String pagerPosition = "page_position";
    public static final String isCapture = "isCapture";
    public static final String login = "login";

    public static final Extra INSTANCE = new Extra();

    private Extra() {}
}
