// Stand-in for Realm Java's io.realm.Realm (its native libraries do not load on the JVM): one object
// store of rows for the whole process, kept in a file in the app's files dir.
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.List;

public class Realm {

    private static final String FILE_NAME = "default.realm.ser";

    // Every row of every class, in insertion order; shared by all instances.
    private static final List<RealmModel> rows = new ArrayList<>();

    private static File file;

    private boolean closed;

    /**
     * Points the store at the files dir of the given context and loads what was saved there,
     * dropping whatever was in memory.
     */
    public static void init(Context context) {
        synchronized (rows) {
            file = new File(context.getFilesDir(), FILE_NAME);
            rows.clear();
            if (file.exists()) {
                try (ObjectInputStream in = new AppObjectInputStream(new FileInputStream(file))) {
                    @SuppressWarnings("unchecked")
                    List<RealmModel> saved = (List<RealmModel>) in.readObject();
                    rows.addAll(saved);
                } catch (IOException | ClassNotFoundException e) {
                    // An unreadable file starts an empty store.
                    rows.clear();
                }
            }
        }
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(clazz);
    }

    public void beginTransaction() {
        checkOpen();
    }

    /**
     * Writes the whole store to the file.
     */
    public void commitTransaction() {
        checkOpen();
        synchronized (rows) {
            if (file == null) {
                return;
            }
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                out.writeObject(new ArrayList<>(rows));
            } catch (IOException e) {
                throw new IllegalStateException("Realm store not saved: " + e.getMessage(), e);
            }
        }
    }

    /**
     * No primary keys are used, so this adds the object unless it is already stored.
     */
    public void insertOrUpdate(RealmModel object) {
        checkOpen();
        synchronized (rows) {
            for (RealmModel row : rows) {
                if (row == object) {
                    return;
                }
            }
            rows.add(object);
        }
    }

    /**
     * As in Realm, a closed instance can no longer be used.
     */
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    static List<RealmModel> snapshot() {
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    static void remove(RealmModel object) {
        synchronized (rows) {
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) == object) {
                    rows.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * Resolves the row classes with the loader that loaded Realm (the app's loader).
     */
    private static class AppObjectInputStream extends ObjectInputStream {
        AppObjectInputStream(InputStream in) throws IOException {
            super(in);
        }

        @Override
        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            try {
                return Class.forName(desc.getName(), false, Realm.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                return super.resolveClass(desc);
            }
        }
    }
}
