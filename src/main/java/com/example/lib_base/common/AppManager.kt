/*
 * Keeps one shared, eagerly created list of activities; addActivity and finishActivity are its
 * only entry points, and each activity is listed at most once.
 */
package com.example.lib_base.common

import android.app.Activity

/**
 * Keeps the activities that are alive, in the order they were created. BaseMVVMActivity adds each
 * one in onCreate and takes it out in onDestroy.
 */
class AppManager private constructor() {
    private val activityStack = mutableListOf<Activity>()

    companion object {
        private val sInstance = AppManager()

        @JvmStatic
        fun getInstance(): AppManager = sInstance
    }

    fun addActivity(activity: Activity) {
        // contains compares with equals, which Activity does not override, so re-adding the same
        // instance changes nothing.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity)
        }
    }

    /** Takes the activity out of the stack and finishes it if it is not finishing already. */
    fun finishActivity(activity: Activity) {
        activityStack.remove(activity)
        if (!activity.isFinishing) {
            activity.finish()
        }
    }
}
