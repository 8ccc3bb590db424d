// Stand-in for Realm Java's io.realm.RealmModel (Realm's native libraries do not load on the JVM):
// marker of the objects the Realm replacement stores.
package io.realm;

public interface RealmModel {
}
