/*
 * Carries one optional product id, which is null when not given.
 */
package com.evveza.meiyingbrowser.model.entity.param

data class ProductIDParams(val product_id: Int? = null)
