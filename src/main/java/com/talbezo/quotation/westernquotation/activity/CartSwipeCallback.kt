/*
 * Lets the user swipe cart rows in either direction to delete them, and paints a red strip with a
 * delete icon behind the moving row. Dragging to reorder is refused. Swiping an item whose
 * sapNumber is "0" opens a non-cancellable confirmation dialog that QuotationSwipeDialog handles.
 * Any other item stays in the cart and a toast says that items already sent to SAP cannot change.
 * The callback reads the cart list and the shared Paint from the activity.
 */
package com.talbezo.quotation.westernquotation.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.adapters.RvAdapterOnlineCart
import org.jetbrains.anko.alert
import org.jetbrains.anko.toast

class CartSwipeCallback(val activity : CartActivity,
                                 private val adapter : RvAdapterOnlineCart,
                                 dragDirs : Int,
                                 swipeDirs :Int) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    override fun onMove(recyclerView : RecyclerView, viewHolder : RecyclerView.ViewHolder, target : RecyclerView.ViewHolder) : Boolean {
        return false
    }

    override fun onSwiped(viewHolder : RecyclerView.ViewHolder, direction : Int) {
        // This is the swiped row's adapter index, used to find the matching quotation in the
        // activity's cart list, so the adapter and the list must stay in the same order.
        val position = viewHolder.adapterPosition
        if (activity.selectedCustomerCartList2.quotationList[position].sapNumber == "0") {
            val quotationList = activity.selectedCustomerCartList2.quotationList[position]
            // The dialog cannot be dismissed from outside, so the user must answer it. The removal
            // itself is left to QuotationSwipeDialog.
            activity.alert("Are you sure you want to remove ?", init = QuotationSwipeDialog(this, quotationList))
                    .show().cancellable(false)
            // Rebinds the list right away, before the user answers, so the swiped row is drawn
            // again instead of staying off screen.
            adapter.notifyDataSetChanged()
        } else {
            // Sets the cart again from the unchanged list so the row returns to view.
            activity.setCart2(activity.selectedCustomerCartList2)
            activity.toast("Article already sent to SAP cannot be removed/updated")
        }
    }

    override fun onChildDraw(c : Canvas, recyclerView : RecyclerView, viewHolder : RecyclerView.ViewHolder, dX : Float, dY : Float, actionState : Int, isCurrentlyActive : Boolean) {
        val icon : Bitmap
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val itemView = viewHolder.itemView
            // This is one third of the row height, used as both the icon size and its inset. For
            // example, a 90 px row gives a 30 px icon drawn 30 px in from the top, the bottom and
            // the edge.
            val height = (itemView.bottom.toFloat() - itemView.top.toFloat()) / 3
            // A positive dX is a swipe to the right, so the strip runs from the left edge to dX.
            // Otherwise dX is negative and the strip grows leftward from the right edge.
            if (dX > 0) {
                activity.paint.color = Color.parseColor("#D32F2F")
                val background = RectF(itemView.left.toFloat(), itemView.top.toFloat(), dX, itemView.bottom.toFloat())
                c.drawRect(background, activity.paint)
                val drawable = activity.resources.getDrawable(R.drawable.ic_delete)
                icon = activity.drawableToBitmap(drawable)
                // The icon sits one icon-width in from the left edge, spanning left+height to
                // left+2*height.
                val iconDest = RectF(itemView.left.toFloat() + height, itemView.top.toFloat() + height, itemView.left.toFloat() + 2 * height, itemView.bottom.toFloat() - height)
                c.drawBitmap(icon, null, iconDest, activity.paint)
            } else {
                activity.paint.color = Color.parseColor("#D32F2F")
                val background = RectF(itemView.right.toFloat() + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat())
                c.drawRect(background, activity.paint)
                val drawable = activity.resources.getDrawable(R.drawable.ic_delete)
                icon = activity.drawableToBitmap(drawable)
                // This mirrors the left case: the icon spans right-2*height to right-height.
                val iconDest = RectF(itemView.right.toFloat() - 2 * height, itemView.top.toFloat() + height, itemView.right.toFloat() - height, itemView.bottom.toFloat() - height)
                c.drawBitmap(icon, null, iconDest, activity.paint)
            }
        }
        // Lets the base class move the row itself. The background was drawn before this call, so
        // the row covers it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

}
