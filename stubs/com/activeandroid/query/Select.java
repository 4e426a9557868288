// Stand-in for com.activeandroid.query.Select (ActiveAndroid, not served): starts a query over a
// model's table, new Select().from(Type.class)...
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    public From from(Class<? extends Model> table) {
        return new From(table, false);
    }
}
