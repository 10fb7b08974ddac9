/*
 * Global holder of the Application; reading app before it is assigned throws.
 */
package app

import android.app.Application

/**
 * The application the ad library and its settings work in; LamaiAds.getInstance sets it.
 */
object AppHolder {
    lateinit var app: Application
}
