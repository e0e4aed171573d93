// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server;

/**
 * One part's handlers. Every class in the package server.handlers that implements this and has a
 * no-argument constructor is found and registered when the server starts: a part adds its calls by
 * adding its own file there.
 */
public interface HandlerGroup {
    void register(HandlerRegistry registry);
}
