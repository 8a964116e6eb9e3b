package app.eventstore;

/** Work done on the store's open database (an SQLiteDatabase). */
public interface DatabaseFunction {
    Object applyToDatabase(Object database);
}
