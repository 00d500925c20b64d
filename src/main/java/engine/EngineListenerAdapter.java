package engine;

import observer.EngineObserver;

/**
 * An engine observer that ignores every event; subclasses override what they need.
 */
public class EngineListenerAdapter implements EngineObserver {
}
