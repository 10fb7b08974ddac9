/*
 * Displays products as cards with a single-choice selection. The selection is held in each
 * Product's isSelected flag and mirrored by selectedPosition. A tap clears the old selection,
 * marks the tapped product and sends Boolean payloads so that only each card's selected state is
 * rebound, then informs onItemClickListener. getSelectedProductId reads the flags again rather
 * than the index.
 */
package com.evveza.meiyingbrowser.view.page.pay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.model.entity.response.ProductData.Product

/**
 * 商品适配器
 */
class ProductAdapter : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {
    
    var products: MutableList<Product> = mutableListOf()
        private set
    
    var onItemClickListener: ((Product) -> Unit)? = null
    
    private var selectedPosition = 0
    
    fun setProducts(it: List<Product>) {
        products.clear()
        products.addAll(it)
        // The selection follows the new list: its selected product, or none.
        selectedPosition = products.indexOfFirst { product -> product.isSelected }
        notifyDataSetChanged()
    }
    
    /**
     * 获取当前选中的商品 ID,没有则返回0
     */
    fun getSelectedProductId(): Int {
        return products.find { it.isSelected }?.id ?: 0
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder.create(parent)
    }
    
    override fun onBindViewHolder(holder: ProductViewHolder, ind: Int) {
        val product = products[ind]
        holder.bindProduct(product, ind)
    }
    
    override fun onBindViewHolder(holder: ProductViewHolder, ind: Int, payloads: MutableList<Any>) {
        // A Boolean payload from the click handler only toggles the card's selected state, which
        // avoids a full rebind of the texts and the click listener. Without payloads it falls back
        // to the full onBindViewHolder.
        if(payloads.isNotEmpty()){
            val isSelected = payloads[0] as Boolean
            holder.container.isSelected = isSelected
        }else{
            super.onBindViewHolder(holder, ind, payloads)
        }

    }
    
    override fun getItemCount(): Int = products.size
    
    private  fun ProductViewHolder.bindProduct(product: Product, position: Int) {
        container.isSelected = product.isSelected
        nameText.text = product.name
        vipText.text = product.vipText
        priceDisplayText.text = product.priceDisplay
        priceText.text = product.priceText
        
        itemView.setOnClickListener {
            if(product.isSelected) return@setOnClickListener
            // selectedPosition is -1 when setProducts found no flagged product, and then there is
            // nothing to clear. Example: item 0 is selected and the user taps item 2. Item 0 is
            // unflagged and rebound with false, selectedPosition becomes 2, and item 2 is flagged
            // and rebound with true.
            if(selectedPosition!=-1 && selectedPosition != absoluteAdapterPosition){
                products[selectedPosition].isSelected = false
                notifyItemChanged(selectedPosition,false)
            }
            selectedPosition = absoluteAdapterPosition
            // Because of the early return above, this flip always sets the flag to true.
            product.isSelected = !product.isSelected
            notifyItemChanged(position,product.isSelected)

            onItemClickListener?.invoke(product)
        }
    }
    
    /**
     * Holders are built only through create, which inflates item_product without attaching it to
     * the parent, as RecyclerView requires.
     */
    class ProductViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: ConstraintLayout = itemView.findViewById(R.id.container)
        val nameText: TextView = itemView.findViewById(R.id.nameText)
        val vipText: TextView = itemView.findViewById(R.id.vipText)
        val priceDisplayText: TextView = itemView.findViewById(R.id.priceDisplayText)
        val priceText: TextView = itemView.findViewById(R.id.priceText)
        
        companion object {
            fun create(parent: ViewGroup): ProductViewHolder {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_product, parent, false)
                return ProductViewHolder(itemView)
            }
        }
    }
}
