/*
 * Empty class; Client.DEFAULT_OPTIONS is a shared instance of it.
 */
package app.options;

public class Options {
}
