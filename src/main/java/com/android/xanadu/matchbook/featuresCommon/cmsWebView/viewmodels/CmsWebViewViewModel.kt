/*
 * Bridges the repository to the UI: loadContentlets runs the fetch in viewModelScope and publishes
 * the Either, whether success or error, to LiveData that observers read through contentlets.
 */
package com.android.xanadu.matchbook.featuresCommon.cmsWebView.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.sdk.model.Either
import com.android.sdk.model.HelpAndLearning
import com.android.sdk.model.MBError
import com.android.xanadu.matchbook.featuresCommon.cmsWebView.repository.CmsWebViewRepository
import kotlinx.coroutines.launch

class CmsWebViewViewModel : ViewModel() {

    private val repository = CmsWebViewRepository.getInstance()

    private val contentletsLiveData = MutableLiveData<Either<MBError, HelpAndLearning>>()

    /**
     * Exposes API responses via [LiveData].
     */
    val contentlets: LiveData<Either<MBError, HelpAndLearning>> get() = contentletsLiveData

    fun loadContentlets() {
        viewModelScope.launch {
            // Assigned after the suspend call resumes on the main dispatcher; if the ViewModel is
            // cleared first, the coroutine is cancelled and no value is written.
            contentletsLiveData.value = repository.getHLContentlets()
        }
    }
}
