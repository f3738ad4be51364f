/*
 * Gives ViewModelProvider MainActivityVM instances built around the single repository passed in.
 */
package com.zenvafen.tripletranslator.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository

class MainActivityVMFactory(
  private val subscriptionReminderRepository: SubscriptionReminderRepository
) : ViewModelProvider.Factory {
  /**
   * Only MainActivityVM is supported; any other class throws UnsupportedOperationException.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Exact class equality: a subclass or superclass of MainActivityVM is rejected, and the cast
    // to T matches because T is that class.
    if (modelClass == MainActivityVM::class.java) {
      return MainActivityVM(subscriptionReminderRepository) as T
    }
    throw UnsupportedOperationException("ViewModel $modelClass is not supported by this factory")
  }
}
