/*
 * An empty final class with no fields, methods or state.
 */
package tv.sny;

public final class SnyApp_ComponentTreeDeps {
}
