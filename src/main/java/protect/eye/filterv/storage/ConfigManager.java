/*
 * Fronts the config table. It reads stored values by key and, when the support check passes, runs
 * a background task that decrypts and parses config content and saves the result. Parsing happens
 * off the main thread, and the save runs in onPostExecute on the main thread.
 */
package protect.eye.filterv.storage;

import android.content.Context;
import android.os.AsyncTask;

import app.filter.support.DesCipher;
import app.filter.support.KeyValueItem;
import app.filter.support.RemoteConfigClient;
import app.filter.support.StorableItem;

import protect.eye.filterv.net.Crypto;
import protect.eye.filterv.net.FilterSupportChecker;

import java.util.ArrayList;

public class ConfigManager {
	
	private static ConfigManager instance;
	/**
	 * The first caller's context builds the shared instance; later contexts are ignored.
	 */
	public static ConfigManager getInstance(Context ctx){
		if(instance == null){
			instance = new ConfigManager(ctx);
		}
		return instance;
	}
	private ConfigDatabase cache;
	private DesCipher parser;
	private ConfigManager(Context ctx){
		parser = new DesCipher();
		cache = ConfigDatabase.getInstance(ctx);
	}

	/**
	 * 获取存储在本地的配置值
	 */
	public String getConfigValue(Context ctx, String key){
		// Returns an empty string when no row matches or the query throws; otherwise returns the
		// value of the first matching row.
		String value = "";
		try {
			ArrayList<KeyValueItem> list = queryConfigs(key);
			if(list.size() < 1){
				return "";
			}
			value = list.get(0).getValue();
		} catch (Exception e) {

		}
		
		return value;
	}


	private static String decodeResponse(String res){
		return Crypto.decrypt(res);
	}

	/**
	 * 解析配置数据并保存到本地
	 */
	public void requestRemoteConfig(Context ctx){
		if(FilterSupportChecker.isSupported(ctx)){
			String realUrl = parser.decryptHex("");
			new ConfigFetchTask().execute(realUrl);
		}
	}
	
	public class ConfigFetchTask extends AsyncTask<String, Void, ArrayList<StorableItem>>{
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected ArrayList<StorableItem> doInBackground(String... url) {
			// Returns null while the checker is disabled, and onPostExecute treats null as nothing
			// to save.
			if (!FilterSupportChecker.enabled) {
				return null;
			}
			// The task's string argument is itself decrypted as the content to parse.
			String content = url[0];
            content = decodeResponse(content);
			// A leading U+FEFF byte order mark is stripped before parsing.
			if(content != null && content.startsWith("\ufeff")){
				content = content.substring(1);
			}
			return new RemoteConfigClient().parseList(new KeyValueItem(), content);
		}


		@Override
		protected void onPostExecute(ArrayList<StorableItem> result) {
			super.onPostExecute(result);
			if(result != null){
				saveConfig(result);
			}
		}
		
	}
	
	private void saveConfig(ArrayList<StorableItem> list){
		try {
			cache.saveConfigList("config", list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public ArrayList<KeyValueItem> queryConfigs(String... key){
    	return cache.queryConfigs(key);
    }
}
