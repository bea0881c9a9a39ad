package io.realm;

/**
 * Stand-in for Realm's model base class: the classes that the stand-in Realm keeps.
 */
public abstract class RealmObject {
}
