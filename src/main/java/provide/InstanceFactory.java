package provide;

/** Makes an instance on each call. */
public interface InstanceFactory {
    Object get();
}
