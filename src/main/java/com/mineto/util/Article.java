/*
 * Holds one article or ad entry as sixteen fields, each with a getter and a setter, and flattens
 * them into Android ContentValues through the StorableItem base type. String fields start as empty
 * strings, and the id and the two int flags start at 0. A default-constructed Article therefore
 * puts no null values into ContentValues. Nulls appear only if the full constructor or a setter
 * passes them in.
 */
package com.mineto.util;

import android.content.ContentValues;

import org.json.JSONObject;

import app.filter.support.StorableItem;

public class Article extends StorableItem {
    /**
     * _id starts at 0 and is written under "_id" like every other field, so storing a default
     * Article puts 0 in that entry.
     */
    private int _id = 0;
    private String title = "";
    private String desc = "";
    private String download_link = "";
    private String cover_preview = "";
    private String size = "";
    private String image_url = "";
    private String browser_url = "";
    private String ad_type = "";
    private String ad_position = "";
    private String next_pos = "";
    private String entry_title = "";
    private String full_img = "";
    private String city = "";
    /**
     * isFix and isRead are kept as ints, not booleans, and both default to 0. They go into
     * ContentValues as integers under their own names.
     */
    private int isFix = 0;
    private int isRead=0;
    /**
     * Leaves every field at its declared default: empty strings and zeros.
     */
    public Article(){
    }
    /**
     * Takes all sixteen values in field order and assigns them as given. A null String argument is
     * stored as is and later put into ContentValues as a null value, unlike the empty-string
     * defaults.
     */
    public Article(int _id, String title, String desc, String download_link, String cover_preview, String size, String image_url, String browser_url, String ad_type, String ad_position, String next_pos, String entry_title, String full_img, String city, int isFix, int isRead) {
        this._id = _id;
        this.title = title;
        this.desc = desc;
        this.download_link = download_link;
        this.cover_preview = cover_preview;
        this.size = size;
        this.image_url = image_url;
        this.browser_url = browser_url;
        this.ad_type = ad_type;
        this.ad_position = ad_position;
        this.next_pos = next_pos;
        this.entry_title = entry_title;
        this.full_img = full_img;
        this.city = city;
        this.isFix = isFix;
        this.isRead = isRead;
    }

    @Override
    public boolean fromJson(JSONObject json_object) {
        return false;
    }


    public String getAd_position() {
        return ad_position;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getBrowser_url() {
        return browser_url;
    }

    public String getCity() {
        return city;
    }

    public String getCover_preview() {
        return cover_preview;
    }

    public String getDesc() {
        return desc;
    }

    public String getDownload_link() {
        return download_link;
    }

    public String getEntry_title() {
        return entry_title;
    }

    public String getFull_img() {
        return full_img;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getIsFix() {
        return isFix;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getNext_pos() {
        return next_pos;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public int get_id() {
        return _id;
    }



    public void setAd_position(String ad_position) {
        this.ad_position = ad_position;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public void setBrowser_url(String browser_url) {
        this.browser_url = browser_url;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCover_preview(String cover_preview) {
        this.cover_preview = cover_preview;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }

    public void setEntry_title(String entry_title) {
        this.entry_title = entry_title;
    }

    public void setFull_img(String full_img) {
        this.full_img = full_img;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIsFix(int isFix) {
        this.isFix = isFix;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setNext_pos(String next_pos) {
        this.next_pos = next_pos;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * Builds a fresh ContentValues on each call, with one entry per field keyed by the field's
     * exact name. Renaming a field does not change its key here. Any change to a key must be
     * matched wherever these keys are read back.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        // The id is included with the other values, so whatever _id holds, including the default
        // 0, is written along with them.
        values.put("_id", _id);
        values.put("title", title);
        values.put("desc", desc);
        values.put("download_link", download_link);
        values.put("cover_preview", cover_preview);
        values.put("size", size);
        values.put("image_url", image_url);
        values.put("browser_url",browser_url);
        values.put("ad_type", ad_type);
        values.put("ad_position", ad_position);
        values.put("next_pos", next_pos);
        values.put("entry_title", entry_title);
        values.put("full_img", full_img);
        values.put("city", city);
        values.put("isFix", isFix);
        values.put("isRead", isRead);
        return values;
    }
}
