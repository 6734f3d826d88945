package unnamed;

/** A module as the constant values see it (kotlin-reflect's ModuleDescriptor: its built-ins). */
public interface ModuleDescriptor {
    KotlinBuiltIns getBuiltIns();
}
