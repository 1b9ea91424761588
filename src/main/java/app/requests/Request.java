/*
 * Empty class with no fields, constructors or methods of its own.
 */
package app.requests;

public class Request {
}
