/*
 * Reads and writes app settings in one private preferences file. Objects and lists are stored as
 * Gson JSON strings, and simple values are stored directly. Every setter uses apply, so the new
 * value can be read at once while the disk write happens later. The preferences handle is static,
 * so any method called before the first constructor throws NullPointerException.
 */
package com.elnoren.common.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elnoren.api.entity.Item;
import com.elnoren.api.entity.Record;
import com.elnoren.api.entity.User;

import java.util.List;

public class SharedPrefHelper
{

    private static final String SP_FILE_NAME = "APPLICATION_SP";
    /**
     * Every construction replaces this shared handle. Because the file name is fixed, all
     * instances still read and write the same data.
     */
    public static SharedPreferences sharedPreferences;

    public SharedPrefHelper(Context context)
    {
        sharedPreferences = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    }
    /**
     * Returns null when nothing is stored. Otherwise it parses a new User on every call, so
     * changes to the returned object are not saved until setUser.
     */
    public User getUser()
    {
        String json = sharedPreferences.getString("userInfo", null);
        if (json != null) return new Gson().fromJson(json, User.class);
        return null;
    }
    /**
     * A null user is ignored rather than clearing the entry. Use removeUser to clear it.
     */
    public void setUser(User user)
    {
        if (user != null)
        {
            String json = new Gson().toJson(user, User.class);
            sharedPreferences.edit().putString("userInfo", json).apply();
        }
    }
    public void removeUser(){
        sharedPreferences.edit().remove("userInfo").apply();
    }

    /**
     * The anonymous TypeToken subclass keeps the List<Item> element type, so Gson builds Item
     * objects rather than generic maps.
     */
    public List<Item> getRecordItems(){
        String json = sharedPreferences.getString("recordItems",null);
        if(json!=null)return new Gson().fromJson(json,new TypeToken<List<Item>>(){}.getType());
        else return null;
    }
    /**
     * A null list leaves the stored value as it was. An empty list is stored as "[]" and read back
     * as an empty list, not null.
     */
    public void setRecordItems(List<Item> list){
        if(list!=null){
            sharedPreferences.edit().putString("recordItems",new Gson().toJson(list)).apply();
        }
    }

    /**
     * Returns null only when no search list has been saved yet or it was cleared.
     */
    public List<Record> getSearchRecord(){
        String strSearch = sharedPreferences.getString("searchItems",null);
        if(strSearch!=null)return new Gson().fromJson(strSearch,new TypeToken<List<Record>>(){}.getType());
        else return null;
    }
    public void setSearchRecord(List<Record> list){
        if(list!=null) {
            sharedPreferences.edit().putString("searchItems", new Gson().toJson(list)).apply();
        }
    }

    public void clearSearchRecord(){
        sharedPreferences.edit().remove("searchItems").apply();
    }

    /**
     * The Long is unboxed, so a null id throws NullPointerException.
     */
    public void setApkId(Long id){sharedPreferences.edit().putLong("apkDownloadId",id).apply();}

    /**
     * Returns 1 when no id has been stored.
     */
    public Long getApkId(){return sharedPreferences.getLong("apkDownloadId",1L);}

    public void removeApkId() { sharedPreferences.edit().remove("apkDownloadId").apply();}

    public void setUserName(String userName){
        sharedPreferences.edit().putString("username",userName).apply();
    }

    public String getUserName(){
        return sharedPreferences.getString("username",null);
    }

    public String getToken() { return sharedPreferences.getString("token",null);}

    /**
     * Storing null through putString removes the key, so getToken returns null again afterwards.
     */
    public void setToken(String token) {sharedPreferences.edit().putString("token",token).apply();}

    public String getComment(){return  sharedPreferences.getString("comment",null);}

    public void setComment(String comment){sharedPreferences.edit().putString("comment",comment).apply();}

    /**
     * Reads true until setIsFist(false) has been called.
     */
    public boolean getIsFirst() {return sharedPreferences.getBoolean("isFirst",true);}

    public void setIsFist(boolean isFist) { sharedPreferences.edit().putBoolean("isFirst",isFist).apply();}

    /**
     * Defaults to opaque white when no color has been saved.
     */
    public int getColor() { return sharedPreferences.getInt("color", Color.parseColor("#FFFFFF"));}

    public void setColor(int color) { sharedPreferences.edit().putInt("color",color).apply();}

    public void setPassword(String password){sharedPreferences.edit().putString("password",password).apply();}

    public String getPassword() { return sharedPreferences.getString("password",null);}

    public void setRememberAccount(boolean remember){sharedPreferences.edit().putBoolean("rememberAccount",remember).apply();}

    /**
     * Both login flags read false until they are set explicitly.
     */
    public boolean isRememberAccount(){ return  sharedPreferences.getBoolean("rememberAccount",false);}

    public void setAutoLogin(boolean autologin){sharedPreferences.edit().putBoolean("autologin",autologin).apply();}

    public boolean isAutoLogin() { return  sharedPreferences.getBoolean("autologin",false);}

    public String getEditComment() {return sharedPreferences.getString("commentEdit",null);}

    public void setEditComment(String commentEdit) { sharedPreferences.edit().putString("commentEdit",commentEdit).apply();}

}
