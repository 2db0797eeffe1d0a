/*
 * Drives a SkuAmountView through its own minus and plus buttons, its amount EditText, setAmount
 * and the goods_storage stock. It checks the shown amount, which buttons are enabled and what the
 * amount-change listener records.
 */
package com.galrarex.lib_base.widget

import android.view.View
import android.widget.EditText
import com.galrarex.lib_base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SkuAmountViewTest {
    /** The rules AgentTest's taps do not reach: typed amounts, minus at 0, setAmount and a lower stock; only user changes are heard. */
    @Test
    fun typedAmountsStayWithinZeroAndTheStockAndOnlyUserChangesAreReported() {
        val v = SkuAmountView(RuntimeEnvironment.getApplication())
        val heard = mutableListOf<Pair<Int, Int>>()
        v.setOnAmountChangeListener { _, amount, position -> heard += amount to position }
        val minus = v.findViewById<View>(R.id.btnDecrease)
        val plus = v.findViewById<View>(R.id.btnIncrease)
        val et = v.findViewById<EditText>(R.id.etAmount)
        v.goods_storage = 2
        // Pressing minus here ends with minus disabled, since the amount is at its floor of 0.
        minus.performClick()
        assertFalse(minus.isEnabled)
        // Typing more than the stock is clamped back to it: 9 becomes 2, and plus turns off once
        // the amount reaches the stock.
        et.setText("9")
        assertEquals("2", et.text.toString())
        assertFalse(plus.isEnabled)
        // The field is emptied first, so the 2 read next can only come from setAmount(5) being
        // clamped to the stock, not from the value left over from the typing.
        et.setText("")
        v.setAmount(5)
        assertEquals("2", et.text.toString())
        // Lowering the stock below the shown amount pulls the amount down with it, from 2 to 1.
        v.goods_storage = 1
        assertEquals("1", et.text.toString())
        minus.performClick()
        // Three reports in all, with amounts 2, 0 and 0, each with position -1; the test never
        // gives the view a position.
        assertEquals(listOf(2, 0, 0).map { it to -1 }, heard)
    }
}
