/*
 * RestClient calls onRequestStart before it checks the URL, and calls onRequestEnd once per
 * request, whichever way the request ends.
 */
package com.galrarex.lib_net.callback

/**
 * Told when a RestClient request starts (on the caller's thread) and ends (on the main thread,
 * before success or error).
 */
interface IRequest {
    fun onRequestStart()

    fun onRequestEnd()
}
