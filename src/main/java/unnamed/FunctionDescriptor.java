package unnamed;

/** A function declaration (kotlin-reflect's FunctionDescriptor). */
public interface FunctionDescriptor {
}
