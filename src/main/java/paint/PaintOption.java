package paint;

/** A paint option handed to a TaskHolder of kind 19. */
public final class PaintOption {
}
