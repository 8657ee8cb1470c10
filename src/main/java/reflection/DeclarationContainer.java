package reflection;

/**
 * Something that holds declarations (a class or a package); JavaClassContainer adds the Java class behind it.
 */
public interface DeclarationContainer {
}
