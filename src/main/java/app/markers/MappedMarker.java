package app.markers;

/**
 * Marks a view of another collection type; it has no methods.
 */
public interface MappedMarker {
}
