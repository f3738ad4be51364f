/*
 * Reads shouldRemind once into a LiveData at construction and, during that same construction,
 * calls markReminded when the value is true, so observers see a value fixed for this instance.
 */
package com.zenvafen.tripletranslator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository

/**
 * State of the main screen: whether to remind the user that a subscription is about to expire.
 * The reminder is marked as given when it is decided, so it shows at most once a day.
 */
class MainActivityVM(repository: SubscriptionReminderRepository) : ViewModel() {

  private val _showSubscriptionReminder = MutableLiveData(repository.shouldRemind())
  val showSubscriptionReminder: LiveData<Boolean>
    get() = _showSubscriptionReminder

  /**
   * Kotlin runs initializers and init blocks in textual order, so this block must stay below the
   * property it reads.
   */
  init {
    if (_showSubscriptionReminder.value == true) {
      repository.markReminded()
    }
  }
}
