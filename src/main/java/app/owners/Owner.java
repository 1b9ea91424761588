/*
 * Empty class with no fields or methods.
 */
package app.owners;

public class Owner {
}
