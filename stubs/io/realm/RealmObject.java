// Stand-in for Realm Java's io.realm.RealmObject: base class of the stored rows, serializable so the
// Realm replacement can keep them in a file.
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements RealmModel, Serializable {

    /**
     * Removes this row from the store; live RealmResults no longer see it.
     */
    public final void deleteFromRealm() {
        Realm.remove(this);
    }
}
