/*
 * Lets ViewModelProvider build LoadingVM with its constructor arguments; a request for any other
 * class makes create throw UnsupportedOperationException.
 */
package com.zenvafen.tripletranslator.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sellevex.premium.PremiumHelper
import com.zenvafen.tripletranslator.data.ConfigRepositoryFirebase

class LoadingVMFactory(
  private val premiumHelper: PremiumHelper,
  private val configRepository: ConfigRepositoryFirebase
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    when {
      modelClass == LoadingVM::class.java -> {
        // The unchecked cast holds because modelClass was just matched against LoadingVM.
        return LoadingVM(premiumHelper, configRepository) as T
      }
      else -> {
        throw UnsupportedOperationException("El ViewModel '$modelClass' no está soportada por esta fábrica")
      }
    }
  }
}
