package primitive;

/** The type of the primitives that registered constructors create. */
public class CreatedPrimitive {
}
