package com.evveza.meiyingbrowser.utils

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList

import androidx.appcompat.view.ContextThemeWrapper

import com.blankj.utilcode.util.LanguageUtils
import com.evveza.meiyingbrowser.R

import java.util.Locale

object LocaleContextUtils {


    /**
     * Wrap any Context with a custom AppCompat theme wrapper that enforces its current configuration.
     *
     * @param context The original base Context
     * @return A wrapped Context with enforced configuration
     */
    fun wrapWithConfiguration(context: Context): Context {
        // The wrapper later copies this configuration over any override that is applied to it.
        val overrideConfiguration = context.resources.configuration
        return LocaleContextWrapper(context, overrideConfiguration)
    }

    /**
     * Apply the app locale to any Context and wrap it with a custom AppCompat theme wrapper
     * that enforces the resulting configuration.
     *
     * @param context The original base Context
     * @return A wrapped Context with enforced locale
     */
    fun wrapWithAppLocale(context: Context): Context {
        // The locale is applied first, so the wrapper enforces the localized configuration rather
        // than the original one.
        return wrapWithConfiguration(applyLocale(context))
    }


    /**
     * Gets the locale to apply to the context.
     */
    fun getAppliedLocale(): Locale {
         return LanguageUtils.getAppliedLanguage()
    }

    /**
     * Applies the locale to the context.
     */
    fun applyLocale(context: Context): Context {
        val locale = getAppliedLocale()
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        // The list holds only this locale, so resource lookup has no other preferred locales to
        // fall back on.
        config.setLocales(LocaleList(locale))
        return context.createConfigurationContext(config)
    }

    /**
     * A Context wrapper that forces a custom override configuration.
     */
    private class LocaleContextWrapper(
        context: Context?,
        private val overrideConfiguration: Configuration
    ) :
        ContextThemeWrapper(context, R.style.AppTheme_NoActionBar) {

        override fun applyOverrideConfiguration(overrideConf: Configuration?) {
            // setTo overwrites every field of the incoming override, so the configuration captured
            // at wrap time replaces the caller's.
            overrideConf?.setTo(overrideConfiguration)
            super.applyOverrideConfiguration(overrideConf)
        }
    }
}
