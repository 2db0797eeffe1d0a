/*
 * Feeds a ViewPager from the Fragment list handed to the constructor, keeping that same list
 * object rather than a copy. setFragments, addFragment and removeFragment therefore change the
 * caller's list, then call notifyDataSetChanged. Because getItemPosition returns POSITION_NONE for
 * every page, each refresh makes the pager drop and rebuild all its pages rather than keep any in
 * place.
 */
package com.galraRex.kamengApp.vp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/***
 * VP+Fragment适配器
 */
public class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

 /*适配器的数据集*/
 private List<Fragment> fragmentList;

 public MyFragmentStatePagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
  super(fragmentManager);
  this.fragmentList = fragmentList;
 }

 @Override
 public Fragment getItem(int position) {
  return fragmentList.get(position);
 }

 @Override
 public int getCount() {
  return fragmentList == null ? 0 : fragmentList.size();
 }

 public void setFragments(List<Fragment> fragments) {
  // A copy first: fragments may be the very list this adapter keeps.
  List<Fragment> copy = new ArrayList<>(fragments);
  //清空数据
  fragmentList.clear();
  //添加
  fragmentList.addAll(copy);
  //刷新
  notifyDataSetChanged();
 }

 //单个数据添加
 public void addFragment(Fragment fragments) {
  //添加
  fragmentList.add(fragments);
  //刷新
  notifyDataSetChanged();
 }

 //移除数据刷新
 public void removeFragment(int index) {
  // Only the upper bound is checked, so an index at or past the end is ignored and no refresh
  // happens.
  if (index < fragmentList.size()) {
   fragmentList.remove(index);
   //刷新
   notifyDataSetChanged();
  }
 }

 @Override
 public int getItemPosition(Object object) {
  return POSITION_NONE;//必须重写，否则notifyDataSetChanged后不刷新
 }
}
