package app.processing;

/** A processing node and the renderer it draws with. */
public final class ProcessorNode {
    public final Renderer renderer;

    public ProcessorNode(Renderer renderer) {
        this.renderer = renderer;
    }
}
