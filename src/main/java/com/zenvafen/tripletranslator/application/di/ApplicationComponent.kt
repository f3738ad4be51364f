/*
 * Application-scoped Dagger component that combines the ads, application, premium, repository and
 * view-model-factory modules. It hands the context, the App and the premium DI object to callers,
 * and it field-injects the app's activities, fragments and dialogs plus two premium-library
 * activities. OCR dependencies come from a subcomponent created through plus.
 */
package com.zenvafen.tripletranslator.application.di

import android.content.Context
import com.sellevex.premium.talkao.dependencyInjection.PremiumTalkaoDI
import com.sellevex.premium.talkao.view.freeAndOtherPlans.ActivityConversationPanel
import com.sellevex.premium.talkao.view.limitedOffer.ActivityLimitedOffer
import com.zenvafen.tripletranslator.Fragment.FragmentDoubleSpinner
import com.zenvafen.tripletranslator.Fragment.FragmentHistory
import com.zenvafen.tripletranslator.Fragment.FragmentLanguageSpinner
import com.zenvafen.tripletranslator.Fragment.FragmentTranslateFrom
import com.zenvafen.tripletranslator.Fragment.FragmentTranslateTo
import com.zenvafen.tripletranslator.Fragment.FragmentTranslator
import com.zenvafen.tripletranslator.Fragment.FragmentTripleSpinner
import com.zenvafen.tripletranslator.Fragment.TripleFragment.FragmentTripleTranslation
import com.zenvafen.tripletranslator.Fragment.TripleFragment.TripleSplash
import com.zenvafen.tripletranslator.Fragment.TripleFragment.WaitDialog
import com.zenvafen.tripletranslator.LoadingActivity
import com.zenvafen.tripletranslator.MainActivity
import com.zenvafen.tripletranslator.ads.di.AdsModule
import com.zenvafen.tripletranslator.application.App
import com.zenvafen.tripletranslator.dagger.DaggerScope
import com.zenvafen.tripletranslator.ocr.OcrComponent
import com.zenvafen.tripletranslator.ocr.OcrModule
import com.zenvafen.tripletranslator.premium.di.PremiumModule
import com.zenvafen.tripletranslator.premium.di.PremiumOldModule
import com.zenvafen.tripletranslator.settings.ActivitySettings
import com.zenvafen.tripletranslator.settings.FragmentSetting
import dagger.Component

/**
 * Bindings marked ApplicationScope in these modules are created once for each component instance.
 */
@DaggerScope.ApplicationScope
@Component(
    modules = [
        AdsModule::class,
        ApplicationModule::class,
        PremiumModule::class,
        PremiumOldModule::class,
        RepositoryModule::class,
        ViewModelFactoryModule::class
    ]
)
interface ApplicationComponent {

    /**
     * Exposes the premium library's DI object so code outside injection can reach it.
     */
    fun premiumTalkaoDI(): PremiumTalkaoDI

    fun context(): Context
    fun application(): App

    fun inject(app: App)
    fun inject(mainActivity: MainActivity)
    fun inject(loadingActivity: LoadingActivity)
    fun inject(fragmentTripleTranslation: FragmentTripleTranslation)
    fun inject(fragment: FragmentTranslateFrom)
    fun inject(fragmentTranslator: FragmentTranslator)
    fun inject(activity: TripleSplash)
    fun inject(fragmentSetting: FragmentSetting)
    fun inject(activitySettings: ActivitySettings)

    /**
     * Activities from the premium library are injected from this graph, so their dependencies must
     * be bindable here.
     */
    fun inject(activityConversationPanel: ActivityConversationPanel)
    fun inject(activityLimitedOffer: ActivityLimitedOffer)
    fun inject(fragmentTripleSpinner: FragmentTripleSpinner)
    fun inject(fragmentTranslateTo: FragmentTranslateTo)
    fun inject(fragmentDoubleSpinner: FragmentDoubleSpinner)
    fun inject(fragmentLanguageSpinner: FragmentLanguageSpinner)
    fun inject(fragmentHistory: FragmentHistory)
    fun inject(waitDialog: WaitDialog)

    /**
     * Creates the OCR subcomponent, which inherits every binding of this component.
     */
    fun plus(module: OcrModule): OcrComponent
}
