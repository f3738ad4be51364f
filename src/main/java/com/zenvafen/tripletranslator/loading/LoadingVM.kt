/*
 * Runs the loading screen's startup work: once the config repository finishes initializing, any
 * extra subscription plans it returns go to the premium helper, and loadStatus then reports the
 * EXTRA_SUBSCRIPTIONS step.
 */
package com.zenvafen.tripletranslator.loading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellevex.premium.PremiumHelper
import com.zenvafen.tripletranslator.data.ConfigRepositoryFirebase
import kotlinx.coroutines.launch

class LoadingVM(
  private val premiumHelper: PremiumHelper,
  private val configRepository: ConfigRepositoryFirebase
) : ViewModel() {

  enum class Step {
    EXTRA_SUBSCRIPTIONS
  }

  private val _loadStatus = MutableLiveData<Step>()
  val loadStatus: LiveData<Step>
    get() = _loadStatus


  fun initialize() {
    viewModelScope.launch {
      // Suspends here, so the plans are read only after initialization completes.
      configRepository.awaitInit()
      val extraSubscriptionPlanes = configRepository.getExtraSubscriptionPlanes()
      // A null result skips registration, but the step is still posted.
      extraSubscriptionPlanes?.apply {
        premiumHelper.addExtraSubscriptions(this)
      }
      _loadStatus.postValue(Step.EXTRA_SUBSCRIPTIONS)
    }
  }

}
