package store;

/** The schema of the event store's database, which a schema provider hands to each new EventStore. */
public final class StoreSchema {
}
