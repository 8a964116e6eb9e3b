// Stand-in for androidx.lifecycle's ProcessLifecycleOwner (lifecycle-process, an AAR): the
// activity counters and sent flags that its delayed pause/stop check reads, and its registry.
package androidx.lifecycle;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
