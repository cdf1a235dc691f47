/*
 * Turns a JSON body whose "list" array holds objects into items of the same class as the given
 * prototype, each filled through fromJson.
 */
package app.filter.support;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteConfigClient {

    public ArrayList<StorableItem> parseList(StorableItem groupType, String body) {
        ArrayList<StorableItem> list = null;
        try {
            list = new ArrayList<StorableItem>();
            JSONObject jo = new JSONObject(body);
            JSONArray ja = jo.getJSONArray("list");
            for (int i = 0; i < ja.length(); i++) {
                JSONObject mo = ja.getJSONObject(i);
                // Needs a no-arg constructor. Any error here or in parsing stops the loop and
                // returns the items built so far, or an empty list if the body itself fails.
                StorableItem group = groupType.getClass().newInstance();
                group.fromJson(mo);
                list.add(group);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

}
