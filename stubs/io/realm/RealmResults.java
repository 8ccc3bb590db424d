// Stand-in for Realm Java's io.realm.RealmResults: a live list that runs its query again on every
// size() and get(), so deletes and inserts are seen at once.
package io.realm;

import java.util.AbstractList;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int location) {
        return query.run().get(location);
    }

    @Override
    public int size() {
        return query.run().size();
    }

    /**
     * Deletes every row the query matches now.
     */
    public boolean deleteAllFromRealm() {
        boolean any = false;
        for (E row : query.run()) {
            Realm.remove(row);
            any = true;
        }
        return any;
    }
}
