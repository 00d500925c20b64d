/*
 * Hook for project changes; the default does nothing, so an implementer overrides it only when it
 * needs the change.
 */
package observer;

import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.PhotoProject;

/**
 * Told by the engine when its project changes.
 */
public interface EngineObserver {
    default void onProjectChanged(PhotoProject project) {
    }
}
