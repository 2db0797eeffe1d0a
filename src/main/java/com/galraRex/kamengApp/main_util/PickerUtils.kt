/*
 * Shows a dialog with three NumberPicker wheels for province, city and county, where the choices
 * on each wheel depend on the wheels to its left. showPickerView fills the wheels from the three
 * nested lists and refills the wheels to the right whenever one to their left moves. On the
 * positive button, it passes the three indices and the joined names to the listener. onShowAddress
 * fires as soon as the dialog is shown, not when a choice is made.
 */
package com.galraRex.kamengApp.main_util

import android.app.Activity
import android.app.AlertDialog
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.galraRex.kamengApp.bean.AddressDialogBeans

/**
 * Province / city / county picker: a dialog of three wheels. The two name lists are those
 * AddAddressActivity builds, aligned by index with the provinces.
 */
class PickerUtils {

    interface AddressSelectChangeListener {
        /** The chosen indices (pos3 is 0 when the city has no counties) and the names joined. */
        fun AddressSelectChangeListener(pos1: Int, pos2: Int, pos3: Int, tx: String)

        /** The picker is on screen. */
        fun onShowAddress()
    }

    fun showPickerView(
        activity: Activity,
        options1Items: List<AddressDialogBeans>,
        options2Items: List<List<String>>,
        options3Items: List<List<List<String>>>,
        listener: AddressSelectChangeListener
    ) {
        val provinces = options1Items.map { it.name }
        // getOrNull keeps short or uneven lists from throwing: a province with no city list gives
        // a wheel with one blank row.
        fun cities(p: Int): List<String> = options2Items.getOrNull(p) ?: emptyList()
        fun counties(p: Int, c: Int): List<String> = options3Items.getOrNull(p)?.getOrNull(c) ?: emptyList()

        val picker1 = newPicker(activity)
        val picker2 = newPicker(activity)
        val picker3 = newPicker(activity)
        fill(picker1, provinces)
        fill(picker2, cities(0))
        fill(picker3, counties(0, 0))
        // A new province resets the city wheel to 0, so the counties come from city 0 of that
        // province.
        picker1.setOnValueChangedListener { _, _, p ->
            fill(picker2, cities(p))
            fill(picker3, counties(p, 0))
        }
        // Reads picker1.value at the moment of the change, so the counties always match the
        // current province.
        picker2.setOnValueChangedListener { _, _, c -> fill(picker3, counties(picker1.value, c)) }

        val wheels = LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL
            for (picker in listOf(picker1, picker2, picker3)) {
                addView(picker, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        AlertDialog.Builder(activity)
            .setTitle("请选择所在地区")
            .setView(wheels)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                val p = picker1.value
                val c = picker2.value
                // Each name is looked up again from its index, and a blank row gives null, which
                // drops out of the join. For example, province 2, city 0 and county 3 give the
                // three names joined with no separator.
                val names = listOf(provinces.getOrNull(p), cities(p).getOrNull(c), counties(p, c).getOrNull(picker3.value))
                listener.AddressSelectChangeListener(p, c, picker3.value, names.filterNotNull().joinToString(""))
            }
            .show()
        // Runs right after show() returns, while no choice has been made yet.
        listener.onShowAddress()
    }

    private fun newPicker(activity: Activity) = NumberPicker(activity).apply {
        // Blocks focus on the wheel's text field, so a tap does not open the keyboard.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    /** Shows [names] on [picker] from the first one; an empty list shows one blank row. */
    private fun fill(picker: NumberPicker, names: List<String>) {
        // Cleared first so a new, larger range is never paired with the shorter old array.
        picker.displayedValues = null
        picker.minValue = 0
        // Three names give the range 0..2; no names give 0..0 for the single blank row.
        picker.maxValue = maxOf(names.size - 1, 0)
        picker.displayedValues = if (names.isEmpty()) arrayOf("") else names.toTypedArray()
        picker.value = 0
        // The ends of the list stop instead of wrapping around.
        picker.wrapSelectorWheel = false
    }
}
