/*
 * Holds the remote configuration that Gson fills from JSON, using the names in the SerializedName
 * annotations, and exposes it read-only through getters. A key missing from the JSON leaves the
 * field's initial value: an empty map, an empty Keys object, false or 0. Separately, two static
 * methods keep a per-device count of the characters translated today in private SharedPreferences,
 * stored as the day's date string plus a running total. The config instance plays no part in that
 * count.
 */
package com.zenvafen.tripletranslator.Config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The remote app configuration (downloaded by AppConfigService, kept by AppSettings): the keys of
 * the translation and conversion services, whether to use the Talkao engine, and the character
 * and language limits of free and premium users. Also keeps this device's daily character count.
 */
public class AppConfig {

    /**
     * Preferences file of the daily count; the two keys below live in it and are always written
     * together by incrementCharacterUse.
     */
    private static final String PREFS = "APP_CONFIG";
    private static final String CHARACTER_USE_DAY_KEY = "CHARACTER_USE_DAY";
    private static final String CHARACTER_USE_KEY = "CHARACTER_USE";

    @SerializedName("apis_keys")
    private Map<String, String> apisKeys = new HashMap<>();
    @SerializedName("keys")
    private Keys keys = new Keys();
    @SerializedName("use_talkao_translations")
    private boolean useTalkaoTranslations;
    @SerializedName("translation_limit_characters")
    private int translationLimitCharacters;
    @SerializedName("maximum_translation_limit_characters")
    private int maximumTranslationLimitCharacters;
    @SerializedName("total_languages_free")
    private int totalLanguagesFree;
    @SerializedName("total_languages_premium")
    private int totalLanguagesPremium;
    @SerializedName("character_translation_per_day")
    private int characterTranslationPerDay;

    /**
     * Service keys nested under "keys" in the JSON; a key the JSON lacks stays null.
     */
    public static class Keys {
        @SerializedName("cloud_convert_key")
        private String cloudConvertKey;
        @SerializedName("talkao_api_key")
        private String talkaoApiKey;
        @SerializedName("words_api_key")
        private String wordsApiKey;

        public String getCloudConvertKey() {
            return cloudConvertKey;
        }

        public String getTalkaoApiKey() {
            return talkaoApiKey;
        }

        public String getWordsApiKey() {
            return wordsApiKey;
        }
    }

    public Map<String, String> getApisKeys() {
        return apisKeys;
    }

    public Keys getKeys() {
        return keys;
    }

    public boolean getUseTalkaoTranslations() {
        return useTalkaoTranslations;
    }

    public int getTranslationLimitCharacters() {
        return translationLimitCharacters;
    }

    public int getMaximumTranslationLimitCharacters() {
        return maximumTranslationLimitCharacters;
    }

    public int getTotalLanguagesFree() {
        return totalLanguagesFree;
    }

    public int getTotalLanguagesPremium() {
        return totalLanguagesPremium;
    }

    public int getCharacterTranslationPerDay() {
        return characterTranslationPerDay;
    }

    /**
     * Characters translated on this device today; the count starts again at 0 each day.
     */
    public static int getCharacterUse(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A count saved on an earlier day, or no saved day at all (null), reads as 0, so no reset
        // step is needed. Example: 120 saved today returns 120; the same 120 saved yesterday
        // returns 0.
        return today().equals(prefs.getString(CHARACTER_USE_DAY_KEY, null))
                ? prefs.getInt(CHARACTER_USE_KEY, 0) : 0;
    }

    public static void incrementCharacterUse(Context context, int characters) {
        // Adds to today's count as getCharacterUse sees it, so the first increment of a new day
        // starts from 0: 30 characters store 30, not the old total plus 30.
        int used = getCharacterUse(context) + characters;
        // Day and total go through one editor so they change together; apply writes to disk in the
        // background.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(CHARACTER_USE_DAY_KEY, today())
                .putInt(CHARACTER_USE_KEY, used)
                .apply();
    }

    private static String today() {
        // The day string uses the device's default time zone, so the count restarts at local
        // midnight; Locale.US keeps the digits ASCII, so a saved string and a fresh one compare
        // equal.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
