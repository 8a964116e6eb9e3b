package app.dispatch;

/** Something that refers to its owner; DispatchRunnable 0 reads the owner. */
public interface OwnerRef {
    Object getOwner();
}
