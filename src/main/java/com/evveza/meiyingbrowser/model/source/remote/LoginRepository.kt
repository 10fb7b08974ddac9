/*
 * Lazily creates and keeps a single LoginRepository through a getter on a companion field, which
 * getRepository reads. The class has no other members.
 */
package com.evveza.meiyingbrowser.model.source.remote

class LoginRepository private constructor() {
    companion object {

        private var loginRepository: LoginRepository? = null
            get() {
                return field?: return LoginRepository().apply {
                    field = this
                }
            }
        /**
         * 获取单例
         */
        fun getRepository() = loginRepository!!


    }
}
