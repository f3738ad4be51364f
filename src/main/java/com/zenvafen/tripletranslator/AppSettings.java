package com.zenvafen.tripletranslator;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zenvafen.tripletranslator.Config.AppConfig;
import com.zenvafen.tripletranslator.data.config.app.RemoteConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

/**
 * Stores app settings in the "APP_SETTINGS" preferences file. The language spinner histories live
 * in the separate "LANGUAGE_SPINNER_HISTORY" file.
 */
public class AppSettings {

    /**
     * These static indexes are shared by every instance. Each constructor reloads them from
     * preferences, so changes not saved with saveData are overwritten.
     */
    public static class DoubleTranslator {
        public static int fromIndex;
        public static int toIndex;
    }

    public static class TripleTranslator {
        public static int fromIndex;

        public static int firstToIndex;
        public static int secondToIndex;
    }

    /**
     * These key strings are the stored names; renaming one loses the value already saved under it.
     */
    private static final String FIRST_INIT_KEY = "FIRST_INIT";
    private static final String RATE_COUNT = "rate_count";
    private static final String SHOW_RATE = "show_rate";
    private static final String SHOW_INTRO_SCREEN_KEY = "SHOW_INTRO_SCREEN";
    private static final String APP_SETTINGS_KEY = "APP_SETTINGS";
    private static final String LANGUAGE_SPINNER_HISTORY_KEY = "LANGUAGE_SPINNER_HISTORY";
    private static final String TRIPLE_FRAGMENT_FIRST_LOOK_KEY = "TRIPLE_FRAGMENT_FIRST_LOOK";
    private static final String BACKGROUND_COLOR_KEY = "BACKGROUND_COLOR_KEY";
    private static final String DOUBLE_TRANSLATOR_FROM_INDEX_KEY = "DOUBLE_TRANSLATOR_FROM_INDEX";
    private static final String DOUBLE_TRANSLATOR_TO_INDEX_KEY = "DOUBLE_TRANSLATOR_TO_INDEX";
    private static final String TRIPLE_TRANSLATOR_FROM_INDEX_KEY = "TRIPLE_TRANSLATOR_FROM_INDEX";
    private static final String TRIPLE_TRANSLATOR_FIRST_TO_INDEX_KEY = "TRIPLE_TRANSLATOR_FIRST_TO_INDEX";
    private static final String TRIPLE_TRANSLATOR_SECOND_TO_INDEX_KEY = "TRIPLE_TRANSLATOR_SECOND_TO_INDEX";
    private static final String FONT_SIZE_KEY = "FONT_SIZE_KEY";
    private static final String LOG_TAG = APP_SETTINGS_KEY;
    public static final String TRIPLE_FIRST_SPINNER_HISTORY_KEY = "TRIPLE_FIRST_SPINNER_HISTORY";
    public static final String TRIPLE_SECOND_SPINNER_HISTORY_KEY = "TRIPLE_SECOND_SPINNER_HISTORY";
    public static final String TRIPLE_THIRD_SPINNER_HISTORY_KEY = "TRIPLE_THIRD_SPINNER_HISTORY";
    public static final String DOUBLE_FIRST_SPINNER_HISTORY_KEY = "DOUBLE_FIRST_SPINNER_HISTORY";
    public static final String DOUBLE_SECOND_SPINNER_HISTORY_KEY = "DOUBLE_SECOND_SPINNER_HISTORY";
    public static final int CURRENT_DOUBLE_SECOND_SPINNER_INDEX = 0;
    public static final int CURRENT_DOUBLE_FIRST_SPINNER_INDEX = 0;
    public static final String FIRST_INTERSTITIAL_KEY = "FIRST_INTERSTITIAL";
    public static final String SHOW_SUBSCRIPTION_ADVERT_COUNT_KEY = "SHOW_SUBSCRIPTION_ADVERT_COUNT";

    private final Context context;
    private final SharedPreferences settings;
    /**
     * One editor is kept for the object's lifetime, so each commit on it also writes any other
     * edits still pending on it.
     */
    private final SharedPreferences.Editor editor;

    private final String fontSizeSmall;
    private final String fontSizeNormal;
    private final String fontSizeLarge;
    private boolean firstLookTripleFragment;

    private final RemoteConfig remoteConfig;
    /**
     * Stays null until setAppConfig is called; check isAppConfigReady before using getAppConfig.
     */
    private static AppConfig appConfig;

    public AppSettings(Context context, String translationLanguage) {
        this.context = context;
        this.settings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        this.editor = settings.edit();

        // An absent key reads as true. Defaults are written only on a fresh install or after
        // setFirstTimeInit.
        boolean firstInit = settings.getBoolean(FIRST_INIT_KEY, true);

        if(firstInit) {
            editor.putBoolean(FIRST_INIT_KEY, false);
            editor.putBoolean(SHOW_INTRO_SCREEN_KEY, true);

            int defaultBackgroundColor = context.getResources().getInteger(R.integer.default_background_color);
            editor.putInt(BACKGROUND_COLOR_KEY, defaultBackgroundColor);

            editor.putString(FONT_SIZE_KEY, context.getResources().getString(R.string.font_size_normal));

            editor.putInt(DOUBLE_TRANSLATOR_FROM_INDEX_KEY, 0);
            // Keep these defaults equal to the getInt fallbacks below. If they differ, a missing
            // key gives a different index than a fresh install does.
            editor.putInt(DOUBLE_TRANSLATOR_TO_INDEX_KEY, 18);

            editor.putInt(TRIPLE_TRANSLATOR_FROM_INDEX_KEY, 0);
            editor.putInt(TRIPLE_TRANSLATOR_FIRST_TO_INDEX_KEY, 18);
            editor.putInt(TRIPLE_TRANSLATOR_SECOND_TO_INDEX_KEY, 67);

            editor.putBoolean(TRIPLE_FRAGMENT_FIRST_LOOK_KEY, true);

            // commit is synchronous, so the reads below already see the defaults written here.
            editor.commit();
        }

        fontSizeSmall = context.getString(R.string.font_size_small);
        fontSizeNormal = context.getString(R.string.font_size_normal);
        fontSizeLarge = context.getString(R.string.font_size_large);

        firstLookTripleFragment = settings.getBoolean(TRIPLE_FRAGMENT_FIRST_LOOK_KEY, true);

        DoubleTranslator.fromIndex = settings.getInt(DOUBLE_TRANSLATOR_FROM_INDEX_KEY, 0);
        DoubleTranslator.toIndex = settings.getInt(DOUBLE_TRANSLATOR_TO_INDEX_KEY, 18);

        TripleTranslator.fromIndex = settings.getInt(TRIPLE_TRANSLATOR_FROM_INDEX_KEY, 0);
        TripleTranslator.firstToIndex = settings.getInt(TRIPLE_TRANSLATOR_FIRST_TO_INDEX_KEY, 18);
        TripleTranslator.secondToIndex = settings.getInt(TRIPLE_TRANSLATOR_SECOND_TO_INDEX_KEY, 67);

        // Uses its own FIRST_INIT_KEY in the history file, independent of the one checked above.
        initLanguageSpinnerHistory(context, translationLanguage);

        remoteConfig = new RemoteConfig(settings, "RemoteConfig");

    }

    public boolean getShowRate() {
        return settings.getBoolean(SHOW_RATE, true);
    }

    public void setRated() {
        // apply writes asynchronously; an immediate getShowRate still sees false from the
        // in-memory copy.
        settings.edit().putBoolean(SHOW_RATE, false).apply();
    }

    public int getRateCount() {
        return settings.getInt(RATE_COUNT, 0);
    }

    public void addRateCount() {
        settings.edit()
                .putInt(RATE_COUNT, getRateCount() + 1)
                .apply();
    }

    /**
     * Call after changing the static indexes; otherwise the next constructor replaces them with
     * the stored values.
     */
    public void saveData() {
        SharedPreferences.Editor editor = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE).edit();

        editor.putInt(DOUBLE_TRANSLATOR_FROM_INDEX_KEY, AppSettings.DoubleTranslator.fromIndex);
        editor.putInt(DOUBLE_TRANSLATOR_TO_INDEX_KEY, AppSettings.DoubleTranslator.toIndex);

        editor.putInt(TRIPLE_TRANSLATOR_FROM_INDEX_KEY, AppSettings.TripleTranslator.fromIndex);
        editor.putInt(TRIPLE_TRANSLATOR_FIRST_TO_INDEX_KEY, AppSettings.TripleTranslator.firstToIndex);
        editor.putInt(TRIPLE_TRANSLATOR_SECOND_TO_INDEX_KEY, AppSettings.TripleTranslator.secondToIndex);

        editor.apply();
    }

    public void saveBackgroundColor(int backgroundColor) {
        editor.putInt(BACKGROUND_COLOR_KEY, backgroundColor);
        // Blocks until the write finishes.
        editor.commit();
    }

    public int getBackgroundColor() {
        return settings.getInt(BACKGROUND_COLOR_KEY, context.getResources().getInteger(R.integer.default_background_color));
    }

    public void saveFontSize(String fontSize) {
        editor.putString(FONT_SIZE_KEY, fontSize);
        editor.commit();
    }

    /**
     * Read once in the constructor, then changed only by setFirstLookTripleFragment.
     */
    public boolean getFirstLookTripleFragment() {
        return firstLookTripleFragment;
    }

    /**
     * Writes to the same "APP_SETTINGS" file through the given context and also updates the cached
     * flag.
     */
    public void setFirstLookTripleFragment(Context context) {
        SharedPreferences settings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putBoolean(TRIPLE_FRAGMENT_FIRST_LOOK_KEY, false);
        editor.apply();

        firstLookTripleFragment = false;
    }

    /**
     * Metodo para retornar el tamano de la fuente deacuerdo a lo almacenado en SharedPreferences..
     * @return tamano de la fuente
     */
    public int getFontSize(){
        // The stored label is compared with the strings read in the constructor. A label that
        // matches none of them gives the small size, not the normal one.
        String fontSize = settings.getString(FONT_SIZE_KEY, context.getResources().getString(R.string.font_size_normal));
        if (fontSize.equals(fontSizeSmall)) {
            return context.getResources().getInteger(R.integer.font_size_small);
        } else if (fontSize.equals(fontSizeNormal)) {
            return context.getResources().getInteger(R.integer.font_size_normal);
        } else if(fontSize.equals(fontSizeLarge)) {
            return context.getResources().getInteger(R.integer.font_size_large);
        }
        // Default/fall back size.
        return context.getResources().getInteger(R.integer.font_size_small);
    }

    /**
     * Metodo para obtener el historico de idiomas en cada una de las posiciones del saveSpinnerItem
     * @param historyType seleccionar el historico que se desea
     * @return Retorna una cadena con el historico de idiomas separados por comas
     */
    public String getSpinnerHistoryData(String historyType) {
        SharedPreferences historySettings;

        historySettings = context.getSharedPreferences(LANGUAGE_SPINNER_HISTORY_KEY, Context.MODE_PRIVATE);

        // Returns an empty string when no history was saved under that key.
        return historySettings.getString(historyType, "");
    }

    /**
     * Metodo para obtener el idioma por defecto del primer saveSpinnerItem en el modo DoubleTranslator
     * @return Retorna el idioma por defecto del primer saveSpinnerItem
     */
    public String getDoubleFirstSpinnerDeafultLanguage() {
        SharedPreferences historySettings;

        historySettings = context.getSharedPreferences(LANGUAGE_SPINNER_HISTORY_KEY, Context.MODE_PRIVATE);

        return historySettings.getString(DOUBLE_FIRST_SPINNER_HISTORY_KEY, "");
    }

    /**
     * Metodo para obtener el idioma por defecto del segundo saveSpinnerItem en el modo DoubleTranslator
     * @return Retorna el idioma por defecto del segundo saveSpinnerItem
     */
    public String getDoubleSecondSpinnerDeafultLanguage() {
        SharedPreferences historySettings;

        historySettings = context.getSharedPreferences(LANGUAGE_SPINNER_HISTORY_KEY, Context.MODE_PRIVATE);

        return historySettings.getString(DOUBLE_SECOND_SPINNER_HISTORY_KEY, "");
    }

    /**
     * Metodo para guardar el historico de idiomas en cada una de las posiciones del saveSpinnerItem
     * @param savePositionSpinnerHistory seleccionar la el historico donde quiere guardar
     * @param listSaveHistory mandar la lista como parametros
     */
    public void saveSpinnerHistoryData(String savePositionSpinnerHistory, List<String> listSaveHistory) {
        SharedPreferences historySettings;
        SharedPreferences.Editor editor;
        String saveString = "";

        // Joins entries with commas and no trailing comma, e.g. ["en", "es"] gives "en,es". An
        // empty list stores "". An entry that contains a comma cannot be told apart from two
        // entries.
        for(int index = 0; index != listSaveHistory.size(); index++) {
            String cloneString = listSaveHistory.get(index);
            if(index != listSaveHistory.size()-1)
                cloneString += ",";

            saveString += cloneString;
        }

        historySettings = context.getSharedPreferences(LANGUAGE_SPINNER_HISTORY_KEY, Context.MODE_PRIVATE);
        editor = historySettings.edit();
        editor.putString(savePositionSpinnerHistory, saveString);
        editor.commit();
    }

    /**
     * Restablece el estado de primera ejecucion en el Shared preference.
     * @param context
     * @param firstInit no se usa; siempre se guarda true
     */
    public static void setFirstTimeInit(Context context, boolean firstInit) {
        SharedPreferences settings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putBoolean(FIRST_INIT_KEY, true);
        editor.commit();
    }

    /**
     * Permite saber si es la primera ves que se inicia la app
     * @param context
     * @return true primera ves false si leido.
     */
    public static boolean IsFirstTimeInit(Context context) {
        SharedPreferences settings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        return settings.getBoolean(FIRST_INIT_KEY, true);
    }

    /**
     * Se actualiza el booleano para mostrar el intro screen.
     * @param context
     * @param state seleccionar el estado de el shared preference
     */
    public static void setShowIntroScreen(Context context, boolean state) {
        SharedPreferences settings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putBoolean(SHOW_INTRO_SCREEN_KEY, state);
        editor.commit();
    }

    /**
     * Se recibe el estado para mostrar el intro screen.
     * @param context se envia el contexto para saber de donde se jala
     * @return si debe mostrar el intro screen
     */
    public static boolean showIntroScreen(Context context) {
        SharedPreferences settings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        return settings.getBoolean(SHOW_INTRO_SCREEN_KEY, true);
    }

    /**
     * Metodo para inicializar en caso de que no se haya inicializado el shared preference para la primera ves que se representa la app
     * @param context recibimos el contexto
     * @param language recibimos el language por defecto la apertura de la actividad y se canvia el historial
     */
    private void initLanguageSpinnerHistory(Context context, String language) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(LANGUAGE_SPINNER_HISTORY_KEY, Context.MODE_PRIVATE);
        editor = settings.edit();
        // Verificamos si es la primera ves que se abre la aplicación del Spinner en DoubleTranslator
        boolean firstInit = settings.getBoolean(FIRST_INIT_KEY, true);
        if(firstInit) {
            editor.putString(DOUBLE_FIRST_SPINNER_HISTORY_KEY, language);
            editor.putString(TRIPLE_FIRST_SPINNER_HISTORY_KEY, language);
            // The third triple-spinner history is never set here, so getSpinnerHistoryData returns
            // "" for it until it is saved.
            String nextLanguage = "";
            // Aqui se intercambian para quede el idioma seleccionado y el segundo esté en cualquier idioma que no sea el mismo del seleccionado
            if(!language.equals("en"))
                nextLanguage = "en";
            else
                nextLanguage = "es";

            editor.putString(DOUBLE_SECOND_SPINNER_HISTORY_KEY, nextLanguage);
            editor.putString(TRIPLE_SECOND_SPINNER_HISTORY_KEY, nextLanguage);

            editor.putBoolean(FIRST_INIT_KEY, false);
            editor.apply();
        }
    }

    /**
     * Marca que el primer interstitial ya se mostro.
     */
    public static void disableFirstShowInterstitial(Context context) {
        SharedPreferences settings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putBoolean(FIRST_INTERSTITIAL_KEY, false);
        editor.commit();
    }

    /**
     * Indica si el interstitial se muestra por primera vez.
     */
    public static boolean isFirstShowInterstitial(Context context) {
        SharedPreferences settings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        // A missing key means the interstitial has never been disabled, so this returns true.
        if(!settings.contains(FIRST_INTERSTITIAL_KEY))
            Log.d(LOG_TAG, "Don't update cloud vision");
        else
            return settings.getBoolean(FIRST_INTERSTITIAL_KEY, false);

        return true;
    }

    /**
     * Metodo para almacenar cuantos intentos se hacen de las subscription adverts.
     */
    public static void addSubscriptionAdvertCountCount(Context context) {
        // The read and the write are separate steps, so two calls made at the same time can both
        // store the same count.
        int subscriptionAdvertCount = getSubscriptionAdvertCount(context);
        subscriptionAdvertCount++;

        SharedPreferences settings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(SHOW_SUBSCRIPTION_ADVERT_COUNT_KEY, subscriptionAdvertCount);
        Log.d(LOG_TAG, "subscriptionAdvertCount: " + subscriptionAdvertCount);
        editor.commit();
    }

    /**
     * Metodo para saber cuantos intentos hay del subscription adverts.
     */
    public static int getSubscriptionAdvertCount(Context context) {
        SharedPreferences settings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        return settings.getInt(SHOW_SUBSCRIPTION_ADVERT_COUNT_KEY, 0);
    }

    /**
     * Metodo para leer el contenido de el txt. Retorna una cadena vacia si falla la lectura.
     */
    public static String processTextFile(String path) {
        // Line breaks become "\n" and one is added after every line, e.g. "a\r\nb" gives "a\nb\n".
        // An empty file gives "", and so does any IOException, including a missing file.
        StringBuilder text = new StringBuilder();

        try {
            File file = new File(path);
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;

            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }

            br.close();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        return text.toString();
    }

    /**
     * Metodo para obtener el acceso al txt.
     */
    public static File getTXTFile(Context context, String fileName) {
        // getExternalFilesDir returns null when shared storage is unavailable; this call then
        // throws instead of returning a file.
        return new File(getDocumentTempPath(context).getAbsolutePath() + File.separator + fileName + ".txt");
    }

    /**
     * Metodo para obtener el acceso al pdf.
     */
    public static File getPDFFile(String filename, String dpi) {
        // filename is used as a directory, e.g. "/x/doc" and "300" give "/x/doc/300.pdf".
        return new File(filename + File.separator + dpi + ".pdf");
    }

    /**
     * Metodo para obtener la ruta temporal donde se va a almacenar el OCR y el PDF.
     */
    public static File getDocumentTempPath(Context context) {
        // An app-specific directory, created by the system when missing, that needs no storage
        // permission.
        return context.getExternalFilesDir("document_temp");
    }

    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    public static AppConfig getAppConfig() {
        return appConfig;
    }

    public static void setAppConfig(AppConfig appConfig) {
        AppSettings.appConfig = appConfig;
    }

    public static boolean isAppConfigReady() {
        return appConfig != null;
    }

}
