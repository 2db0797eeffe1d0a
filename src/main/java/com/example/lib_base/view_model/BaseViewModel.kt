package com.example.lib_base.view_model

import androidx.lifecycle.ViewModel

/**
 * Base of the app's ViewModels. The request helpers they call are the extensions in
 * com.example.lib_net.ext.
 */
open class BaseViewModel : ViewModel()
