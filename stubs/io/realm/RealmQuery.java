// Stand-in for Realm Java's io.realm.RealmQuery: conditions on the declared fields of one row class,
// matched by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {

    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<String> values = new ArrayList<>();
    private final List<Boolean> equal = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    /**
     * Unlike Realm, which throws IllegalArgumentException when the named field is not a String
     * field, this stub checks no field type: a value of another type never equals the string, so
     * equalTo fails and notEqualTo holds on every row.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, value, false);
    }

    /**
     * The results are live: they run this query again on every read.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    private RealmQuery<E> add(String fieldName, String value, boolean isEqual) {
        field(fieldName);
        fields.add(fieldName);
        values.add(value);
        equal.add(isEqual);
        return this;
    }

    List<E> run() {
        List<E> found = new ArrayList<>();
        for (RealmModel row : Realm.snapshot()) {
            if (row.getClass() == clazz && matches(row)) {
                found.add(clazz.cast(row));
            }
        }
        return found;
    }

    private boolean matches(RealmModel row) {
        for (int i = 0; i < fields.size(); i++) {
            try {
                Object actual = field(fields.get(i)).get(row);
                if (Objects.equals(actual, values.get(i)) != equal.get(i)) {
                    return false;
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }

    private Field field(String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }
}
