package app.channels;

// The future callback under the name MultiTypeHolder implements.
public interface Callback extends callbacks.FutureCallback {
}
