package reflection;

/**
 * Something that holds declarations (a class or a package); c_2 adds the Java class behind it.
 */
public interface DeclarationContainer {
}
