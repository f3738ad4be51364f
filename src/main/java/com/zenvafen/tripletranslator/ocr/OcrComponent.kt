/*
 * Activity-scoped Dagger subcomponent that applies OcrModule to inject OcrActivity.
 */
package com.zenvafen.tripletranslator.ocr

import com.zenvafen.tripletranslator.dagger.DaggerScope
import dagger.Subcomponent

@DaggerScope.ActivityScope
@Subcomponent(modules = [OcrModule::class])
interface OcrComponent {

    fun inject(ocrActivity: OcrActivity)
}
