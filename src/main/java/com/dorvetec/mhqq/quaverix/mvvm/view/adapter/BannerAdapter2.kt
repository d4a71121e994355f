/*
 * Binds BannerInfo items into one of two card layouts, chosen once by the constructor's type: 0
 * uses the round image item layout and any other value uses the banner holder layout. Both
 * setViewBinding overloads and show branch on the same type, so the casts in show only hold for
 * holders this adapter created itself. The highlighted flag swaps in a selector background, and
 * compact shows the category line and limits the title to one line. Every bind ends by passing the
 * card root to the base class onClick.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import coil.load
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import databinding.BannerHolder
import databinding.RoundImageItemBinding

class BannerAdapter2(context: Context,
                     val highlighted: Boolean,
                     val compact: Boolean,
                     val type: Int) : BaseRecyclerViewAdapter<ViewBinding, Any?>(context) {

    override fun setViewBinding(view: View): ViewBinding {
        // The type is fixed for the adapter's lifetime, so every row uses the same layout.
        return when(type){
            0-> RoundImageItemBinding.bind(view)
            else->BannerHolder.bind(view)
        }
    }
    override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup, inflate: Boolean): ViewBinding {
        return when(type){
            0-> {
                // Inflating with attachToRoot false and adding the view only when inflate is set
                // lets the caller decide whether the parent receives it.
                val view = inflater.inflate( R.layout.round_image_item,parent, false)
                if (inflate) parent.addView(view)
                RoundImageItemBinding.bind(view)
            }
            else-> {
                val view = inflater.inflate( R.layout.banner_holder,parent, false)
                if (inflate) parent.addView(view)
                BannerHolder.bind(view)
            }
        }
    }
    override fun show(holder: ViewBinding, data: Any?, position: Int) {
        when(type){
            0-> {
                val _holder = holder as RoundImageItemBinding
                val _data = data as BannerInfo
                 // The selector background is only set when highlighted; when it is false the
                 // layout's own background is left as it is.
                 if(highlighted){
                     _holder.containerLayout.setBackgroundResource(R.drawable.bg_highlight_selector)
                 }
                (_holder.ivCover).run {
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    // A null ratio falls back to 109:145 width to height, with the width derived,
                    // so a cover laid out 145 pixels high comes out 109 wide.
                    params.dimensionRatio=_data.ratio?:"w,109:145"
                    // Assigning the params back triggers a new layout pass, so the changed ratio
                    // takes effect.
                    layoutParams = params
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    // The same empty-picture drawable is shown while loading and when loading
                    // fails.
                    load(_data.thumb) {
                        placeholder(R.drawable.ic_empty_picture)
                        error(R.drawable.ic_empty_picture)
                    }
                }
                _holder.descText.run {
                    text =_data.title
                    // Compact cards show one line of description and non-compact cards show two.
                    setMaxLines(if(compact) 1 else 2)
                }

                _holder.nameText.run{
                    visibility=if(compact) View.VISIBLE else View.GONE
                    // Categories are joined with single spaces, so ["a", "b"] shows "a b"; a null
                    // list shows an empty string.
                    text =_data.categories?.joinToString(" ").orEmpty()
                }
                super.onClick(_holder.root,_holder,_data, position)
            }
            else->{
                val _holder = holder as BannerHolder
                val _data = data as BannerInfo
                if(highlighted){
                    _holder.container.setBackgroundResource(R.drawable.bg_highlight_selector)
                }
                (_holder.ivCover).run {
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.dimensionRatio=_data.ratio?:"w,109:145"
                    layoutParams = params
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    load(_data.thumb) {
                        placeholder(R.drawable.ic_empty_picture)
                        error(R.drawable.ic_empty_picture)
                    }
                }

                // The corner badge is loaded with no placeholder or error image.
                _holder.ivBadgeIcon.load(_data.cornerMark)

                _holder.titleText.run{
                    text =_data.title
                    // Compact titles get one line at 15f with the category line shown; otherwise
                    // two lines at 13f with the category line hidden.
                    if(compact){
                        maxLines=1
                        textSize=15f
                        _holder.categoryText.visibility=View.VISIBLE
                    }
                    else{
                        maxLines=2
                        _holder.categoryText.visibility=View.GONE
                        textSize=13f
                    }
                    setMaxLines(if(compact) 1 else 2)
                    _holder.categoryText.visibility=if(compact) View.VISIBLE else View.GONE
                }

                _holder.categoryText.run{
                    // The same join as the round layout: a null list leaves the text empty.
                    val joinToString=_data.categories?.joinToString(" ")
                    text =joinToString.orEmpty()
                }

                super.onClick(_holder.root,_holder,_data, position)
            }
        }
    }
}
