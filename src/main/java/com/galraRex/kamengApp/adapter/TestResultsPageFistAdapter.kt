/*
 * Pages through a list of GuideInfoBeanss with one CardFragment per entry, titling each page with
 * the entry's name. Each fragment gets its entry as Gson JSON and its page position as a string in
 * its arguments bundle.
 */
package com.galraRex.kamengApp.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.gson.Gson
import com.galraRex.kamengApp.bean.GuideInfoBeanss
import com.galraRex.kamengApp.fragment.CardFragment

class TestResultsPageFistAdapter(
    var id: String,
    val data: List<GuideInfoBeanss>,
    fragmentMannager: FragmentManager
) : FragmentStatePagerAdapter(fragmentMannager) {
    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Fragment {
        val cardFragment = CardFragment()
        val dataBean = data.get(position)
        // Serializing to JSON lets the bundle carry the entry as a plain String under "data".
        val json = Gson().toJson(dataBean)

        val bundle = Bundle()
        // "id" holds the page index, for example "2" for the third page.
        bundle.putString("id", "" + position)
        bundle.putString("data", json)
        cardFragment.arguments = bundle
        return cardFragment
    }


    override fun getPageTitle(position: Int): CharSequence? {
        // A null name yields the title "null".
        return "" + data.get(position).name
    }

}
