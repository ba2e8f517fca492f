/*
 * Lets a cart row in a RecyclerView be swiped away after a Yes/No confirmation, and paints a red
 * strip with a delete icon behind the row while it moves. onSwiped looks up the row in the
 * activity's selectedCustomerCartList by adapter position, so the adapter must show that list in
 * the same order. Drawing reuses the activity's shared paint and its drawableToBitmap helper.
 */
package com.talbezo.quotation.westernquotation.activity

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.adapters.RvAdapterCart

import org.jetbrains.anko.alert

class SwipeToDeleteCallback(private val activity: CartActivity, private val adapter: RvAdapterCart, dragDirs: Int, swipeDirs: Int) :
    ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Returning false refuses every reorder, so only swipes have any effect.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        val deletedModel = activity.selectedCustomerCartList[position]

        activity.alert("Are you sure you want to remove ?") {

            positiveButton("Yes") {
                // Yes deletes the swiped row through an AsyncTaskDeleteCart task.
                activity.AsyncTaskDeleteCart(deletedModel).execute()
            }
            negativeButton("No") {
                // No rebuilds the list through setCart, which redraws the swiped row.
                activity.setCart(activity.selectedCustomerCartList)
            }
        }.show()
        // show() does not wait for an answer, so this refresh happens right away, before either
        // button is pressed.
        adapter.notifyDataSetChanged()
    }

    override fun onChildDraw(
        canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            val itemView = viewHolder.itemView
            // The icon's margin is one third of the row height, so the icon is a third of the row
            // tall. For a 90 px row the margin is 30 px, and the icon sits 30 to 60 px from the
            // swiped edge and from the top.
            val iconMarginVertical = (viewHolder.itemView.bottom - viewHolder.itemView.top).toFloat() / 3.toFloat()

            // A positive dX means a swipe to the right: the strip spans from the left edge to x =
            // dX. Otherwise dX is negative and the strip runs from right + dX to the right edge.
            if (dX > 0) {

                activity.paint.color = Color.parseColor("#D32F2F")
                val background = RectF(itemView.left.toFloat(), itemView.top.toFloat(), dX, itemView.bottom.toFloat())
                canvas.drawRect(background, activity.paint)

                val drawable = activity.resources.getDrawable(R.drawable.ic_delete)
                val iconDest = RectF(itemView.left.toFloat() + iconMarginVertical, itemView.top.toFloat() + iconMarginVertical,
                    itemView.left.toFloat() + 2 * iconMarginVertical, itemView.bottom.toFloat() - iconMarginVertical)
                canvas.drawBitmap(activity.drawableToBitmap(drawable), null, iconDest, activity.paint)

            } else {

                activity.paint.color = Color.parseColor("#D32F2F")
                val background = RectF(itemView.right.toFloat() + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat())
                canvas.drawRect(background, activity.paint)

                val drawable = activity.resources.getDrawable(R.drawable.ic_delete)
                val iconDest = RectF(itemView.right.toFloat() - 2 * iconMarginVertical, itemView.top.toFloat() + iconMarginVertical,
                    itemView.right.toFloat() - iconMarginVertical, itemView.bottom.toFloat() - iconMarginVertical)
                canvas.drawBitmap(activity.drawableToBitmap(drawable), null, iconDest, activity.paint)
            }
        }
        // The default drawing then moves the row itself over the painted strip.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
