/*
 * Declaration container that exposes its underlying Java Class through a().
 */
package kotlin.jvm.internal;

import reflection.DeclarationContainer;

public interface JavaClassContainer extends DeclarationContainer {
    Class a();
}
