package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm, which is not served here and whose native runtime cannot load on a JVM.
 * It keeps the objects it is given in memory, one list per class, from Realm.init on.
 */
public class Realm {
    private static final Realm instance = new Realm();
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();

    public static void init(Context context) {
        synchronized (instance) {
            instance.tables.clear();
        }
    }

    public static Realm getDefaultInstance() {
        return instance;
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    List<RealmObject> table(Class<?> clazz) {
        synchronized (this) {
            List<RealmObject> table = tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(clazz, table);
            }
            return table;
        }
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        table(object.getClass()).add(object);
        return object;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        table(clazz).clear();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }
}
