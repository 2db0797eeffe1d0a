/*
 * Pages tabs from a list of titles: the page count is the title count, each title labels its page,
 * and each page is a new CancelFragment given its index through arguments.
 */
package com.galraRex.kamengApp.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.galraRex.kamengApp.fragment.CancelFragment

class CancelVPAdapter(val data:List<String>, fragmentMannager:FragmentManager) : FragmentStatePagerAdapter(fragmentMannager) {
    override fun getCount(): Int {
        return data.size
    }

    /**
     * A fresh fragment is built on every call, so page 0 gets tag 1 and page 2 gets tag 3.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = CancelFragment()
        val bundle = Bundle()
        // tags are 1-based page indices
        bundle.putInt("tag", position+1)
        fragment.arguments = bundle
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return data[position]
    }
}
