package app.eventstore;

import clock.ClockSource;

import inject.ValueProvider;

import shared.KindTask;

import store.StoreSchema;

/** The store of transport events: its clocks, limits, schema and package name. */
public class EventStore {
    public final ClockSource wallClock;
    public final KindTask clock;
    public final StoreConfig config;
    public final StoreSchema schema;
    public final ValueProvider packageName;

    public EventStore(ClockSource wallClock, KindTask clock, StoreConfig config, StoreSchema schema, ValueProvider packageName) {
        this.wallClock = wallClock;
        this.clock = clock;
        this.config = config;
        this.schema = schema;
        this.packageName = packageName;
    }
}
