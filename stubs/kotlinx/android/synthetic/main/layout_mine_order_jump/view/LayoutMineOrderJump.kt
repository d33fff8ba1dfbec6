/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plugin generates for the
 * layout layout_mine_order_jump: each property looks its view up by id under the receiver.
 */
package kotlinx.android.synthetic.main.layout_mine_order_jump.view

import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import com.dorsavex.lib.modules.mine.R
import com.dorsavex.lib.modules.mine.order.view.MineOrderItemView
import com.dorsavex.lib.modules.mine.order.view.MineTitleContentView

val View.btnWaitPay: MineOrderItemView get() = findViewById(R.id.btnWaitPay)
val View.btnWaitSend: MineOrderItemView get() = findViewById(R.id.btnWaitSend)
val View.btnWaitReceive: MineOrderItemView get() = findViewById(R.id.btnWaitReceive)
val View.btnWaitComment: MineOrderItemView get() = findViewById(R.id.btnWaitComment)
val View.btnAfterSeals: MineOrderItemView get() = findViewById(R.id.btnAfterSeals)
val View.rl_my_order: View get() = findViewById(R.id.rl_my_order)
val View.wgt_all_order: MineTitleContentView get() = findViewById(R.id.wgt_all_order)
val View.tvCommentTip: TextView get() = findViewById(R.id.tvCommentTip)
val View.card_delivery: View get() = findViewById(R.id.card_delivery)
val View.delivery_flipper: ViewFlipper get() = findViewById(R.id.delivery_flipper)
