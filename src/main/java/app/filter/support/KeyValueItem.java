/*
 * Holds one string key and value pair and converts it to and from a JSON object and ContentValues.
 * Both forms use the names key_string and value_string.
 */
package app.filter.support;

import android.content.ContentValues;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  键值项数据。
 */
public class KeyValueItem extends StorableItem {

    private String key;
    private String value;

    public KeyValueItem()
    {

    }

    @Override
    public boolean fromJson(JSONObject data) {
        try
        {
            // A missing key_string skips both assignments and leaves the fields unchanged. A
            // missing value_string updates key but keeps the old value.
            key = data.getString("key_string");
            value = data.getString("value_string");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // Returns true whether or not parsing succeeded.
        return true;
    }

    public String getValue()
    {
        return value;
    }

    @Override
    public String toString()
    {
        return "{key_string:\""+key+"\", value_string:\""+value+"\"}";
    }

    // 键值对象构造。
    public KeyValueItem( String key, String value)
    {
        this.key = key;
        this.value = value;
    }



    @Override
    public ContentValues toContentValues() {
        ContentValues ret = new ContentValues();
        ret.put("key_string", key);
        ret.put("value_string", value);
        return ret;
    }
}
