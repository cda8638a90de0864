package com.activeandroid.query;

import com.activeandroid.Model;

/** Stand-in for ActiveAndroid's Select (see com.activeandroid.ActiveAndroid): starts a query of whole rows. */
public final class Select {
    public From from(Class<? extends Model> type) {
        return new From(type, false);
    }
}
