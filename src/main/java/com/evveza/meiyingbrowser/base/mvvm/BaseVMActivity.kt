/*
 * Gives activities a view model of the class the concrete subclass passes as VM. viewModel is
 * unset until initListeners runs, and it stays unset if creation throws.
 */
package com.evveza.meiyingbrowser.base.mvvm

import androidx.lifecycle.ViewModelProvider
import com.evveza.meiyingbrowser.base.BaseActivity
import java.lang.reflect.ParameterizedType
import viewmodel.BaseViewModel

abstract class BaseVMActivity<VM : BaseViewModel> : BaseActivity() {

    lateinit var viewModel: VM

    override fun initListeners() {
        // Creates the view model from the subclass's VM type argument
        val parameterizedType = javaClass.genericSuperclass
        // This cast holds only when the runtime class directly extends BaseVMActivity with a
        // concrete type argument.
        val type = (parameterizedType as ParameterizedType).actualTypeArguments[0]
        val clazz: Class<VM> = type as Class<VM>
        try {
            this.viewModel = ViewModelProvider(this)[clazz]
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
