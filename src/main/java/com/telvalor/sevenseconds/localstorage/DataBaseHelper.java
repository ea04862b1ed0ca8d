/*
 * Gives out challenge texts from a prebuilt SQLite file, which is copied from the app assets into
 * the app files directory. Each row has social, pack and ads thresholds. A row is unlocked once
 * the user's social actions, pack flag and watched-video count from SharedPreferencesStorage all
 * reach those thresholds. getInstance keeps one helper, and init must run before any query so that
 * the file exists. getRandomChallenge picks the table, and later counts read that choice through
 * the shared static TABLE. Each query method opens the file, runs its SQL and closes the file
 * again.
 */
package com.telvalor.sevenseconds.localstorage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.telvalor.sevenseconds.settings.ExtraStorage;
import com.telvalor.sevenseconds.specialedition.SpecialEditionValidator;
import com.telvalor.sevenseconds.specialedition.characters.SpecialEditionStorage;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class DataBaseHelper extends SQLiteOpenHelper{

    private static DataBaseHelper _instance;

    private static final String DB_NAME = "database.db";
    private static final String DEFAULT_LANGUAGE = "en";
    /**
     * Static and mutable: getRandomChallenge sets it, and every later count or MAX query reads
     * whichever table was chosen last. Before the first pick it is the normal table.
     */
    private static String TABLE = "tasks";
    private static final String TABLE_NORMAL = "tasks";
    private static final String TABLE_CHRISTMASS = "christmass";
    private static final String TABLE_EASTER = "easter";
    /**
     * Raising this makes the helper's version check call onUpgrade, which copies the asset again.
     */
    private static final int DB_VERSION = 14;
    /**
     * Static, but filled from the context in the constructor, so getMyPath only works after an
     * instance exists.
     */
    private static String DB_PATH;
    private Context _context;
    private ExtraStorage _spStorage;
    private SpecialEditionStorage _specialEditionStorage;

    private static String COLUMN = "task";
    private SQLiteDatabase _dataBase;

    private DataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this._context = context;
        initDatabase(context);
    }

    private void initDatabase(Context context) {
        initDatabasePath(context);
        setupDatabaseLocale();
        initSpStorage(context);
        initSpecialEditionStorage(context);
    }

    private void initSpecialEditionStorage(Context context) {
        _specialEditionStorage = new SpecialEditionStorage(context);
    }

    private void initDatabasePath(Context context) {
        DB_PATH = context.getFilesDir().getPath();
    }

    private void initSpStorage(Context context) {
        _spStorage = new SharedPreferencesStorage(context);
    }

    // The task column carries a language suffix, e.g. "taskpl" or "tasken"
    private void setupDatabaseLocale() {
        // Only Polish gets its own column; any other language, for example German, falls back to
        // "tasken". Each construction appends again, so this relies on getInstance building the
        // helper once.
        String locale = Locale.getDefault().getLanguage();

        if(locale.equals("pl")){
            COLUMN+=locale;
        }else{
            COLUMN+=DEFAULT_LANGUAGE;
        }
    }

    /**
     * Returns the highest ads threshold in the current table, which is the watched-video count at
     * which no row is held back by ads.
     */
    public int getMaxAdsData(){
        int result = 0;

        openDataBase();
        String query = "SELECT MAX(ads) FROM " + TABLE;
        Cursor cursor = _dataBase.rawQuery(query, null);
        boolean configured = verifyCursor(cursor);

        if(configured){
            while (cursor.moveToNext()) {
                result = cursor.getInt(0);
            }
        }

        cursor.close();
        close();
        return result;
    }

    /**
     * Creates the single instance lazily; later calls ignore their context argument.
     */
    public static DataBaseHelper getInstance(Context context){
        if(_instance==null){
                _instance = new DataBaseHelper(context);
        }

        return _instance;
    }

    /**
     * Must run before any query, because every query opens the copied file directly.
     */
    public void init(){
        createDataBase();
    }

    @Override
    public void onCreate(SQLiteDatabase db){

    }

    public int getAvailableChallengesAmount(){
        int result = 0;

        openDataBase();
        // COUNT(*) returns exactly one row, so the loop stores that single count.
        Cursor cursor = getAvailableChallengesAmountQuery(getSocialData(), getPackData(), getAdsData());
        boolean configured = verifyCursor(cursor);

        if(configured){
            while (cursor.moveToNext()) {
                result =  cursor.getInt(0);
            }
        }

        cursor.close();
        close();
        return result;
    }

    public int getAdsData(){
        return _spStorage.getVideoWatched();
    }

    /**
     * Counts rows whose thresholds are all at or below the user's levels. For example, social 2,
     * pack 0 and ads 3 admits a row needing 1, 0, 3, but not one needing 0, 1, 0.
     */
    private Cursor getAvailableChallengesAmountQuery(int social, int pack, int ads) {
        String query = "SELECT COUNT(*) FROM " + TABLE +
                " WHERE social<= " + Integer.toString(social) +
                " and pack <= " + Integer.toString(pack) +
                " and ads <= " + Integer.toString(ads);

        return _dataBase.rawQuery(query, null);
    }

    /**
     * Returns 1 when the SLOWKO_INSTALLED flag is set and 0 otherwise, so all pack-gated rows
     * unlock together.
     */
    private int getPackData(){
        int result = 0;

        if(_spStorage.getActionClicked(ExtraStorage.SLOWKO_INSTALLED)){
            result = 1;
        }

        return result;
    }

    private int getSocialData(){
        return _spStorage.getSocialData();
    }

    public int getAllChallengesAmount(){
        int result = 0;

        openDataBase();
        Cursor cursor = getAllChallengesAmountQuery();
        boolean configured = verifyCursor(cursor);

        if(configured){
            while (cursor.moveToNext()) {
                result =  cursor.getInt(0);
            }
        }

        cursor.close();
        close();

        return result;
    }

    private Cursor getAllChallengesAmountQuery() {
        String query = "SELECT COUNT(*) FROM " + TABLE;
        return _dataBase.rawQuery(query, null);
    }

    /**
     * True when the cursor has any row; for a COUNT(*) query that is always the case.
     */
    private boolean verifyCursor(Cursor cursor) {
        return cursor.getCount() > 0;
    }

    public String getRandomChallenge() {
        int editionNumber = getSpecialEditionChoosenType();
        // Any edition value other than the two special ones selects the normal table.
        switch (editionNumber){
            case SpecialEditionValidator.CHRISTMASS:
                TABLE = TABLE_CHRISTMASS;
                break;
            case SpecialEditionValidator.EASTER:
                TABLE = TABLE_EASTER; 
                break;
                
            default:
                TABLE = TABLE_NORMAL;
                break;
        }

        // Once every challenge has been used, make them all available again
        if(!checkifAvailable()){
            // Resets every row in the table, including rows that are still locked for this user.
            updateAllChallengesAvailability();
        }

        return getRandomChallenge_();
    }

    private int getSpecialEditionChoosenType() {
        return SpecialEditionValidator.getSpecialEditionChoosenType(_specialEditionStorage);
    }

    /**
     * True only if at least one unlocked row still has used = 0.
     */
    private boolean checkifAvailable() {
        int social = getSocialData();
        int pack = getPackData();
        int ads = getAdsData();
        boolean result = false;

        String query = "SELECT COUNT(*) FROM " + TABLE +
                " WHERE social<= " + Integer.toString(social) +
                " and pack <= " + Integer.toString(pack) +
                " and ads <= " + Integer.toString(ads) +
                " and used = 0";

        openDataBase();
        Cursor cursor = _dataBase.rawQuery(query, null);
        boolean configured = verifyCursor(cursor);

        if(configured){
            cursor.moveToFirst();
            int number_of_rows = cursor.getInt(0);
            result = verifyAvailability(number_of_rows);
        }

        cursor.close();
        close();
        return result;
    }

    private void updateAllChallengesAvailability() {
        String query = "UPDATE " + TABLE + " SET used = 0";
        openDataBase();
        _dataBase.execSQL(query);
        close();
    }

    /**
     * Picks one random unlocked, unused row, marks it used and returns its text from the locale
     * column.
     */
    private String getRandomChallenge_(){
        String result = "";
        int id = -1;

        int social = getSocialData();
        int pack = getPackData();
        int ads = getAdsData();

        String query = "SELECT id, " + COLUMN + " FROM " + TABLE
                + " WHERE used = 0 and social <= " + Integer.toString(social)
                + " and pack <= " + Integer.toString(pack)
                + " and ads <= " + Integer.toString(ads)
                + " ORDER BY random() LIMIT 1";
        String queryUpdate = "UPDATE " + TABLE + " SET used = 1 WHERE id = ";

        openDataBase();
        Cursor cursor = _dataBase.rawQuery(query, null);
        boolean availabe = verifyCursor(cursor);

        if(availabe){
            cursor.moveToFirst();
            id = cursor.getInt(0);
            // Appending to "" turns a null column value into the text "null" rather than null.
            result += cursor.getString(1);
        }

        cursor.close();

        // Runs even when no row was found; id is then -1, so the update matches only a row with
        // that id.
        _dataBase.execSQL(queryUpdate + Integer.toString(id));
        close();
        return result;
    }

    /**
     * Copies the asset only when the file cannot be opened. An existing file is kept and only goes
     * through the helper's version check.
     */
    private void createDataBase(){

        if(checkDataBase()){
            this.getWritableDatabase();
        }

        boolean dbExists = checkDataBase();

        if(!dbExists){
            this.getReadableDatabase();

            try{
                copyDataBase();
            }catch (IOException ioe){
                Log.e("DataBaseHelper", "Error copying database");
            }
        }
    }

    private String getMyPath() {
        return DB_PATH + "/" + DB_NAME;
    }

    /**
     * Treats any SQLiteException on the read-only open as a missing file, so a corrupt file also
     * counts as missing.
     */
    private boolean checkDataBase(){
        SQLiteDatabase check = null;
        try{
            check = SQLiteDatabase.openDatabase(getMyPath(), null, SQLiteDatabase.OPEN_READONLY);
        }catch (SQLiteException sqle){
            sqle.printStackTrace();
        }

        if(check!= null){
            check.close();
        }

        return check==null ? false : true;
    }

    /**
     * Overwrites any file at getMyPath, streaming 1024-byte chunks until read returns -1 at the
     * end of the asset.
     */
    private void copyDataBase() throws IOException{
        InputStream inputStream = _context.getAssets().open(DB_NAME);
        String outputFile = getMyPath();
        OutputStream outputStream = new FileOutputStream(outputFile);
        byte[] buffer = new byte[1024];
        int len;

        while((len = inputStream.read(buffer)) > 0){
            outputStream.write(buffer, 0, len);
        }

        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }

    private void openDataBase() {
        String dbPath = getMyPath();
        int flags = SQLiteDatabase.OPEN_READWRITE;
        // Each call opens a new handle, and callers pair it with close before the next query.
        _dataBase = SQLiteDatabase.openDatabase(dbPath, null, flags);
    }

    @Override
    public synchronized void close(){
        if(_dataBase!= null){
            _dataBase.close();
        }

        super.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Copying the asset again replaces every row, so all used flags start at 0 after an
        // upgrade.
        if(oldVersion < newVersion){
            try{
                copyDataBase();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    private boolean verifyAvailability(int number_of_rows) {
        return number_of_rows > 0;
    }
}
