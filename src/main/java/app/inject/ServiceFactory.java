/*
 * Supplies an untyped object on each get call.
 */
package app.inject;

public interface ServiceFactory {
  Object get();
}
