package com.zenvafen.tripletranslator.Interface;

import com.zenvafen.helper.translate.ExtendedLocale;

/**
 * Notified when voice recognition opens, with its locale and request code.
 */
public interface VoiceRecognitionListener {
    void onOpenedVoiceRecognition(ExtendedLocale locale, int requestCode);
}
