package com.melladex.ydlife.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.core.MainApp;
import com.google.gson.reflect.TypeToken;
import com.melladex.ydlife.model.ECardUseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * App settings in SharedPreferences.
 */
public class PreferencesManager {

    private static final String PREFS_NAME = "ydlife_prefs";

    /**
     * First-run flag, cleared by WelcomeActivity. Kept apart from "isFirst", which TabsActivity uses
     * for the update prompt.
     */
    private static final String KEY_FIRST_TIME = "firstTime";

    private static final String KEY_CARD = "mViewListCreate";

    private static PreferencesManager instance;

    public static PreferencesManager getInstance() {
        if (instance == null) {
            instance = new PreferencesManager();
        }
        return instance;
    }

    /**
     * Looked up on each call, so it always belongs to the running application.
     */
    private SharedPreferences prefs() {
        return MainApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getFirstTime() {
        return prefs().getBoolean(KEY_FIRST_TIME, true);
    }

    public void setFirstTime(boolean firstTime) {
        prefs().edit().putBoolean(KEY_FIRST_TIME, firstTime).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Keeps the chosen e-cards; null clears them.
     */
    public void saveCard(List<ECardUseBean> cards) {
        if (cards == null) {
            prefs().edit().remove(KEY_CARD).apply();
        } else {
            prefs().edit().putString(KEY_CARD, GsonUtil.getJson(cards)).apply();
        }
    }

    /**
     * The stored e-cards, or null when none are stored.
     */
    public ArrayList<ECardUseBean> getCard(String key) {
        String json = prefs().getString(key, null);
        if (json == null) {
            return null;
        }
        return GsonUtil.getGson().fromJson(json, new TypeToken<ArrayList<ECardUseBean>>() {
        }.getType());
    }
}
