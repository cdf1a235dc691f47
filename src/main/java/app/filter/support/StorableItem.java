/*
 * Base for models that parse themselves from JSON and convert to ContentValues for storage.
 */
package app.filter.support;

import android.content.ContentValues;

import org.json.JSONObject;

/**
 * 可存储的数据模型
 */
public abstract class StorableItem {
    public abstract boolean fromJson(JSONObject data);   // 从JSON解析
    public abstract ContentValues toContentValues();
}
