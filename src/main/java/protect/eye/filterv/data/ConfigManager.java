/*
 * Process-wide holder for key/value configuration kept in ConfigDatabase. When RemoteState.check
 * allows it, fetchRemoteConfig runs ConfigFetchTask. Its background step loads a payload through
 * RemoteLoader, strips a leading byte order mark and parses the result into records. The
 * main-thread step then saves those records. getConfigValue and queryConfig read values back from
 * the same table.
 */
package protect.eye.filterv.data;

import android.content.Context;
import android.os.AsyncTask;

import base.app.util.ConfigItem;
import base.app.util.ConfigParser;
import base.app.util.DbRecord;
import base.app.util.StringDecoder;

import java.util.ArrayList;

import protect.eye.filterv.remote.RemoteLoader;
import protect.eye.filterv.remote.RemoteState;

public class ConfigManager {
    private ConfigDatabase dbHelper;
    private static ConfigManager instance;
    private Context context;
    private StringDecoder cacheHelper;
    private String[] regionCodes;
    /**
     * Private; callers obtain the shared object through getInstance.
     */
    private ConfigManager(Context context) {
        this.cacheHelper = new StringDecoder();
        this.regionCodes = new String[] {"CN", "HK", "MO", "TW"};
        this.context = context;
        this.dbHelper = ConfigDatabase.getInstance(context);
    }

    public class ConfigFetchTask extends AsyncTask<String, Void, ArrayList<DbRecord> > {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected ArrayList<DbRecord> doInBackground(String... params) {
           // Returns null when RemoteState.ready is false, and onPostExecute then saves nothing.
           if (!RemoteState.ready) {
                return null;
            }
            String jsonStr = decryptPayload(params[0]);
            // Removes a leading U+FEFF byte order mark so the parser starts at the first real
            // character; a null string is still passed on to parse.
            if(jsonStr != null && jsonStr.startsWith("\ufeff")){
                jsonStr = jsonStr.substring(1);
            }
            ConfigItem u = new ConfigItem();
            ConfigParser jsonUtils = new ConfigParser();
            ArrayList<DbRecord> records = jsonUtils.parse(u,jsonStr);
            return records;
        }

        @Override
        protected void onPostExecute(ArrayList<DbRecord> records) {
            super.onPostExecute(records);
            if (records != null) {
                saveConfig(records);
            }
        }
    }

    public void fetchRemoteConfig(Context context) {
        if (RemoteState.check(context)) {
            ConfigFetchTask task = new ConfigFetchTask();
            // The task argument is the decoded form of this fixed string and reaches
            // doInBackground as params[0].
            String enc = cacheHelper.decode("6cc50d8190492bb5fe361e024631b5f8854d8ad1298b71dccea9c3e636596d58dfbbeda32c5e017169da058b13a999c3");
            task.execute(enc);
        }
    }

    private static String decryptPayload(String payLoadStr) {
        String jsonStr = RemoteLoader.load(payLoadStr);
        return jsonStr;
    }

    /**
     * Not synchronized; the context from the first call is the one kept for every later caller.
     */
    public static ConfigManager getInstance(Context context){
        if(instance == null){
            instance = new ConfigManager(context);
        }
        return instance;
    }

    /**
     * Returns "" when the key has no row or on any exception; otherwise it returns the value of
     * the first matching row, which may itself be null.
     */
    public String getConfigValue(Context context, String key) {
        String val = "";
        try {
            ArrayList<ConfigItem> configs = queryConfig(key);
            if(configs.size() < 1){
                return "";
            }
            val = configs.get(0).getValue();
        }catch (Exception ex){}
        return val;
    }

    /**
     * Failures are printed and not rethrown, so a fetch that fails to save leaves the old values
     * in place.
     */
    private void saveConfig(ArrayList<DbRecord> configs) {
        try {
            dbHelper.saveConfigs("config", configs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first argument is used as a key filter; with no arguments, every row is returned.
     */
    public ArrayList<ConfigItem> queryConfig(String... columns) {
        return dbHelper.queryConfigs(columns);
    }
}
