package io.realm;

import java.util.List;

/**
 * Stand-in for Realm's query: the objects of one class that the stand-in Realm keeps.
 */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public E findFirst() {
        List<RealmObject> table = realm.table(clazz);
        return table.isEmpty() ? null : clazz.cast(table.get(0));
    }
}
