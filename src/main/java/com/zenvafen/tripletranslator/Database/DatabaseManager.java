/*
 * Keeps the app's single database session and offers the storage operations the rest of the app
 * uses for saved translations and suggested searches. init must run before getInstance returns
 * anything but null. Its constructor opens or upgrades the database through DatabaseUpgradeHelper,
 * then starts a background download whose JSON result is merged into the searches table on the
 * main thread. Saved translations are FROM_RESULT rows, each owning ToResult rows linked by
 * FromId. reloadDatabase fills the in-memory translations list in descending list position, and
 * color filtering and position rewriting work from that list, while several other query methods
 * read straight from the database.
 */
package com.zenvafen.tripletranslator.Database;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.util.Pair;

import com.zenvafen.tripletranslator.HistoryFilterOption;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.Query;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class DatabaseManager {

    private static final String LOG_TAG = "DatabaseManager";
    /**
     * Set only by init and null until then; each init call replaces it with a new instance and a
     * new session.
     */
    private static DatabaseManager instance;

    Query<FromResult> fromResultQuery;
    Query<ToResult> toResultQuery;

    private DatabaseUpgradeHelper helper;
    private DaoSession daoSession;

    /**
     * Becomes true when MigrationV2 is constructed, which happens whenever onUpgrade builds its
     * migration list.
     */
    private boolean update = false;

    /**
     * Snapshot built by reloadDatabase: each pair holds the row's index in that reload (0 for the
     * highest list position) and the entity with its results attached. Methods that read it do not
     * reload, so it is only as current as the last reloadDatabase call.
     */
    private ArrayList<Pair<Long, FromResult>> translations = new ArrayList<>();

    public boolean isUpdate() {
        return update;
    }

    private DatabaseManager(Context context) {
        // Passing this manager lets migrations set the upgrade flag on it.
        helper = new DatabaseUpgradeHelper(context, "translation-db", this);

        // Opening the writable database is what triggers table creation or onUpgrade, so the
        // upgrade flag is settled before the constructor returns.
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();

        // The download runs on a background thread, and its rows are written in onPostExecute
        // after this constructor has returned. The address can be overridden through the
        // phrasefeed.url system property.
        new JsonTask(context).execute(System.getProperty("phrasefeed.url", "https://phrase-feed.example/api/auth/get-translate"));
    }

    public static DatabaseManager getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance = new DatabaseManager(context);
    }

    /**
     * Inserts without checking; the caller checks for a duplicate first. The reload that follows
     * rebuilds the translations snapshot, while searches themselves are queried straight from the
     * database.
     */
    private void insertMostSearches(String languageSource, String languageTarget, String wordSource, String wordTarget) {
        MostSearchesModel mostSearchesModel = new MostSearchesModel();
        mostSearchesModel.setLanguageSource(languageSource);
        mostSearchesModel.setLanguageTarget(languageTarget);
        mostSearchesModel.setWordSource(wordSource);
        mostSearchesModel.setWordTarget(wordTarget);
        daoSession.getMostSearchesModelDao().insert(mostSearchesModel);
        reloadDatabase();
    }

    /**
     * True when at least one row matches all four values exactly; an empty result gives false.
     */
    public Boolean checkMostSearches(String languageSource, String languageTarget, String wordSource, String wordTarget){
        List<MostSearchesModel> mostSearches = daoSession.getMostSearchesModelDao().queryBuilder()
                .orderDesc(MostSearchesModelDao.Properties.Id).where(
                        MostSearchesModelDao.Properties.LanguageSource.eq(languageSource),
                        MostSearchesModelDao.Properties.LanguageTarget.eq(languageTarget),
                        MostSearchesModelDao.Properties.WordTarget.eq(wordTarget),
                        MostSearchesModelDao.Properties.WordSource.eq(wordSource)).list();
        if (mostSearches.isEmpty()) return false;
        if (mostSearches.size() > 0)
            return true;
        else
            return false;
    }

    /**
     * Deletes every translation and every result, but leaves the searches table and the in-memory
     * snapshot as they are; reloadDatabase empties the snapshot afterwards.
     */
    public void clear() {
        daoSession.getFromResultDao().deleteAll();
        daoSession.getToResultDao().deleteAll();
    }

    /**
     * Only results present in the entity's in-memory list are deleted, so that list should be
     * loaded first, as getAllTranslations and reloadDatabase do. The children are removed before
     * their parent.
     */
    public void deleteTranslationResults(FromResult fromResult) {
        List<ToResult> toResults = fromResult.getToResultList();
        for (int x = 0; x != toResults.size(); ++x) {
            ToResult toResult = toResults.get(x);
            daoSession.getToResultDao().delete(toResult);
        }
        daoSession.getFromResultDao().delete(fromResult);
    }

    public List<MostSearchesModel> getAllSearches() {
        return daoSession.getMostSearchesModelDao().queryBuilder().orderDesc(MostSearchesModelDao.Properties.Id).list();
    }

    /**
     * Matches source language, target language and source word exactly, newest id first, so one
     * source word can yield several target suggestions.
     */
    public List<MostSearchesModel> getAllSearchesByLanguages(String languageSource, String languageTarget, String wordSource) {
        return daoSession.getMostSearchesModelDao().queryBuilder().orderDesc(MostSearchesModelDao.Properties.Id).where(
                MostSearchesModelDao.Properties.LanguageSource.eq(languageSource),
                MostSearchesModelDao.Properties.LanguageTarget.eq(languageTarget),
                MostSearchesModelDao.Properties.WordSource.eq(wordSource)).list();
    }

    /**
     * Builds a fresh list, newest id first, and re-attaches each entity's results by querying on
     * FromId in id order. Unlike reloadDatabase it orders results by id rather than by
     * TranslationOrder, and it leaves the snapshot untouched.
     */
    public List<FromResult> getAllTranslations() {
        List<FromResult> fromResults = daoSession.getFromResultDao().queryBuilder()
                .orderDesc(FromResultDao.Properties.Id)
                .list();

        for (int x = 0; x != fromResults.size(); ++x) {
            FromResult fromResult = fromResults.get(x);
            // Clearing first keeps results from being added twice when the same entity object
            // already had its list filled.
            fromResult.getToResultList().clear();
            List<ToResult> toResults = daoSession.getToResultDao().queryBuilder()
                    .orderAsc(ToResultDao.Properties.Id)
                    .where(ToResultDao.Properties.FromId.eq(fromResult.getId()))
                    .list();
            for (int y = 0; y != toResults.size(); ++y) {
                fromResult.addToResult(toResults.get(y));
            }
        }
        return fromResults;
    }

    /**
     * Sets every option's count to zero, then adds one for each stored translation whose star
     * color equals the option's color. The options are changed in place and the same list is
     * returned. For example, two translations with color A and one with color B give option A a
     * count of 2 and option B a count of 1.
     */
    public List<HistoryFilterOption> getHistoryColorCounts(List<HistoryFilterOption> historyFilterOptions) {

        for (int i = 0; i != historyFilterOptions.size(); ++i) {
            historyFilterOptions.get(i).totalHistory = 0;
        }

        List<FromResult> fromResults = getAllTranslations();

        for (int i = 0; i != fromResults.size(); ++i) {
            FromResult fromResult = fromResults.get(i);
            for (int a = 0; a != historyFilterOptions.size(); ++a) {
                HistoryFilterOption historyFilterOption = historyFilterOptions.get(a);
                if (historyFilterOption.color == fromResult.getStarColor()) {
                    historyFilterOption.totalHistory++;
                }
            }
        }
        return historyFilterOptions;
    }

    /**
     * The first color is read before anything else, so the list must not be empty, and -2 in that
     * slot returns the snapshot object itself rather than a copy. Otherwise results are grouped in
     * the order of the colors given, with positions renumbered from 0 across the whole result. For
     * example, colors [A, B] over a snapshot of A, B, A yield (0, first A), (1, second A), (2, B).
     */
    public ArrayList<Pair<Long, FromResult>> getResultArrayListByColors(List<Integer> colors) {
        if (colors.get(0) == -2) {
            return translations;
        }
        Long position = 0L;
        ArrayList<Pair<Long, FromResult>> result = new ArrayList<>();
        for (int x = 0; x != colors.size(); ++x) {
            Integer color = colors.get(x);
            for (int y = 0; y != translations.size(); y++) {
                Pair<Long, FromResult> pair = translations.get(y);
                FromResult fromResult = pair.second;

                // Every entity in the snapshot needs a non-null star color here; insertTranslation
                // always sets one.
                if (fromResult.getStarColor().equals(color)) {
                    result.add(new Pair<>(position, fromResult));
                    position++;
                }
            }
        }
        return result;
    }

    /**
     * Case-insensitive substring match against the source text and the text of the order-0 result,
     * so each translation needs non-null text and a first result. An empty filter matches every
     * translation, because every string contains the empty string.
     */
    public List<FromResult> getTranslationByKeyword(String original_filter) {
        String filter = original_filter.toLowerCase();
        List<FromResult> fromResults = getAllTranslations();
        List<FromResult> result = new ArrayList<>();
        for (int i = 0; i != fromResults.size(); i++) {
            FromResult fromResult = fromResults.get(i);
            ToResult toResult = fromResult.getTranslationResultByOrder(0);
            String text1 = fromResult.getText().toLowerCase();
            String text2 = toResult.getText().toLowerCase();
            if ((text1.contains(filter)) || (text2.contains(filter))) {
                result.add(fromResult);
            }
        }
        Log.d("search", filter + ": " + result.size());
        return result;
    }

    /**
     * Counts by loading every translation together with its results.
     */
    public int getTranslationResultCount() {
        return getAllTranslations().size();
    }

    public ArrayList<Pair<Long, FromResult>> getTranslations() {
        return translations;
    }

    /**
     * Follows the same -2 and grouping rules as getResultArrayListByColors, but reads from the
     * database instead of the snapshot and returns plain entities without positions.
     */
    public List<FromResult> getTranslationsByColors(List<Integer> colors) {

        if (colors.get(0) == -2){
            return getAllTranslations();
        }
        List<FromResult> result = new ArrayList<>();
        List<FromResult> fromResults = getAllTranslations();

        for (int x = 0; x != colors.size(); ++x) {
            Integer color = colors.get(x);
            for (int y = 0; y != fromResults.size(); y++) {
                FromResult fromResult = fromResults.get(y);
                if (fromResult.getStarColor().equals(color)) {
                    result.add(fromResult);
                }
            }
        }
        return result;
    }


    public void insertTranslation(FromResult fromResult) {

        // The new row takes one above the highest position, so it appears first after a
        // descending reload even when deletions left gaps. With rows 0 to 4 it gets 5.
        FromResult top = daoSession.getFromResultDao().queryBuilder()
                .orderDesc(FromResultDao.Properties.ListPosition).limit(1).unique();
        Long listPosition = top == null ? 0L : top.getListPosition() + 1;
        // Every new translation starts with this same star color.
        fromResult.setStarColor(0xFF9E9E9E);
        fromResult.setListPosition(listPosition);

        // Insert fills in the generated id, which the results below need as their FromId, so the
        // parent must be inserted first.
        daoSession.getFromResultDao().insert(fromResult);
        Timber.d("insert from: " + fromResult.getId() + " text: " + fromResult.getText());

        ToResultDao toResultDao = daoSession.getToResultDao();
        List<ToResult> results = fromResult.getToResultList();
        // Results are stored in list order. The in-memory snapshot is not updated here, so a
        // reloadDatabase call is needed before the snapshot shows the new entry.
        for (int x = 0; x != results.size(); ++x) {
            ToResult toResult = results.get(x);
            toResult.setFromId(fromResult.getId());
            toResultDao.insert(toResult);
            Timber.d("insert to: " + fromResult.getId() + " text: " + toResult.getText());
        }
    }

    /**
     * Rebuilds the snapshot with translations in descending list position, each carrying its
     * results in ascending TranslationOrder. The index stored in each pair is the row's place in
     * this list: list positions 7, 3 and 2 get indexes 0, 1 and 2.
     */
    public void reloadDatabase() {
        translations.clear();
        Log.d(LOG_TAG, "reload database");
        List<FromResult> fromResults = daoSession.getFromResultDao().queryBuilder()
                .orderDesc(FromResultDao.Properties.ListPosition)
                .list();

        ToResultDao toResultDao = daoSession.getToResultDao();

        for (int i = 0; i != fromResults.size(); ++i) {
            FromResult result = fromResults.get(i);
            List<ToResult> toResults = toResultDao.queryBuilder()
                    .orderAsc(ToResultDao.Properties.TranslationOrder)
                    .where(ToResultDao.Properties.FromId.eq(result.getId()))
                    .list();
            // Cleared before refilling so that an entity object that already had results does not
            // end up holding them twice.
            result.getToResultList().clear();
            for (int x = 0; x != toResults.size(); ++x) {
                ToResult toResult = toResults.get(x);
                result.addToResult(toResult);
            }
            translations.add(new Pair<>((long) i, result));
        }
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    /**
     * Writes every column of the entity to the row with the same id.
     */
    public void updateFromResult(FromResult fromResult) {
        Timber.d(String.format("update from: %d, listPosition: %d, lang: %s, text: %s, color: %d", fromResult.getId(), fromResult.getListPosition(), fromResult.getLanguageCode(), fromResult.getText(), fromResult.getStarColor()));
        daoSession.getFromResultDao().update(fromResult);
    }

    /**
     * Saves the snapshot's current order, including any reordering made through the list from
     * getTranslations. The first item gets size - 1 and the last gets 0. With 3 items the
     * positions become 2, 1 and 0, and reloadDatabase's descending sort then restores the same
     * order.
     */
    public void updateResultPosition() {
        int lastPosition = translations.size() - 1;
        for (int x = 0; x != translations.size(); ++x) {
            Pair<Long, FromResult> item = translations.get(x);
            FromResult fromResult = item.second;
            fromResult.setListPosition((long) lastPosition - x);
            daoSession.getFromResultDao().update(fromResult);
        }
    }

    /**
     * Open helper whose onUpgrade runs the migrations; it carries the context and manager those
     * migrations are built with.
     */
    public static class DatabaseUpgradeHelper extends DaoMaster.OpenHelper {

        Context context;
        DatabaseManager databaseManager;

        public DatabaseUpgradeHelper(Context context, String name, DatabaseManager databaseManager) {
            super(context, name);
            this.context = context;
            this.databaseManager = databaseManager;
        }

        /**
         * Sorted by version so that migrations run oldest first, whatever order they are added in.
         */
        private List<Migration> getMigrations() {
            List<Migration> migrations = new ArrayList<>();
            migrations.add(new MigrationV2(context, databaseManager));

            Collections.sort(migrations, new Comparator<Migration>() {
                @Override
                public int compare(Migration m1, Migration m2) {
                    return m1.getVersion().compareTo(m2.getVersion());
                }
            });

            return migrations;
        }

        /**
         * Runs each migration whose version is above the stored version, in ascending order. For
         * example, upgrading from version 1 runs MigrationV2, while upgrading from version 2 runs
         * none.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            for (Migration migration : getMigrations()) {
                if (oldVersion < migration.getVersion()) {
                    migration.runMigration(db);
                }
            }
        }

        //Migrations
        private interface Migration {
            Integer getVersion();

            void runMigration(Database db);
        }


        private static class MigrationV2 implements Migration {
            Context context;
            DatabaseManager databaseManager;

            public MigrationV2(Context context, DatabaseManager databaseManager) {
                this.context = context;
                this.databaseManager = databaseManager;
                // The flag is set when this object is constructed, so every upgrade that builds
                // the list sets it, whether or not this migration then runs.
                this.databaseManager.setUpdate(true);
            }

            @Override
            public Integer getVersion() {
                return 2;
            }

            @Override
            public void runMigration(Database db) {
                // Adds only the searches table; existing translation tables and their rows are
                // kept.
                MostSearchesModelDao.createTable(db, false);
            }
        }
    }

    /**
     * Fetches the feed text away from the main thread, then merges it into the searches table in
     * onPostExecute on the main thread. As an inner class it calls the enclosing manager's check
     * and insert methods directly.
     */
    private class JsonTask extends AsyncTask<String, String, String> {

        private  Context mContext;

        public JsonTask(Context context) {
            super();
            this.mContext = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... urls) {
            HttpURLConnection connection = null;
            BufferedReader reader = null;
            try {
                URL url = new URL(urls[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();


                InputStream stream = connection.getInputStream();

                reader = new BufferedReader(new InputStreamReader(stream));

                StringBuffer buffer = new StringBuffer();
                String line = "";

                // Each line is kept with a newline appended, and the whole body is returned as one
                // string.
                while ((line = reader.readLine()) != null) {
                    buffer.append(line+"\n");
                    Log.i("Response: ", "> " + line);
                }

                return  buffer.toString();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Disconnect and close run on success and failure alike.
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached only after an exception, so onPostExecute receives null and skips parsing.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing table_translate key throws a JSONException, which is caught below,
                    // and nothing is inserted.
                    JSONObject translates = jsonObject.getJSONObject("table_translate");
                    if (translates != null) {
                        // Each key names one language pair, and its value is an array of objects
                        // with source_text and target_text fields.
                        JSONArray tableNames = translates.names();
                        if (tableNames != null) {
                            for (int x = 0; x < tableNames.length(); x++) {
                                JSONArray table = translates.getJSONArray(tableNames.get(x).toString());
                                 for (int y = 0; y < table.length(); y++) {
                                     JSONObject translateObject = table.getJSONObject(y);
                                     String table_name = tableNames.get(x).toString();
                                     // The source and target languages are the second and third
                                     // underscore-separated parts of the key, so a key shaped
                                     // p_s_t gives s and t. A key with fewer than three parts
                                     // throws here.
                                     String languageSource = table_name.split("_")[1];
                                     String wordSource = translateObject.get("source_text").toString();
                                     String languageTarget = table_name.split("_")[2];
                                     String wordTarget = translateObject.get("target_text").toString();
                                     // Duplicate rows are skipped, so repeated downloads keep a
                                     // single copy of each language-and-word combination. Each
                                     // insert also reloads the translations snapshot, and rows
                                     // inserted before a parsing error stay in place.
                                     if (!checkMostSearches(languageSource,languageTarget,wordSource,wordTarget)){
                                         insertMostSearches(languageSource,languageTarget,wordSource,wordTarget);
                                     }
                                 }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
