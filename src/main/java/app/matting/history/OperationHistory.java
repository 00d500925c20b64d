/*
 * Keeps the matting history as two lists and tells a listener, after each change, whether undo and
 * redo are possible. Undo and redo move the top entry between the lists, and a new entry clears
 * redo. Drawing reads activeEntries, which start after the latest Snapshot, and hasBase decides
 * whether the starting mask still applies.
 */
package app.matting.history;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.matting.model.Snapshot;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Undo/redo stacks of mask entries. A Snapshot entry is a reset: entries before it no longer
 * draw. The listener hears (canUndo, canRedo) after every change.
 */
public final class OperationHistory {
    private final Function2<Boolean, Boolean, Unit> listener;
    private final List<Object> undoStack = new ArrayList<>();
    private final List<Object> redoStack = new ArrayList<>();

    public OperationHistory(Function2<Boolean, Boolean, Unit> listener) {
        this.listener = listener;
    }

    public void add(Object entry) {
        undoStack.add(entry);
        redoStack.clear();
        notifyChanged();
    }

    public void addAll(Collection<?> entries) {
        undoStack.addAll(entries);
        redoStack.clear();
        notifyChanged();
    }

    public void undo() {
        // An empty stack makes this a no-op that sends no notification.
        if (!undoStack.isEmpty()) {
            redoStack.add(undoStack.remove(undoStack.size() - 1));
            notifyChanged();
        }
    }

    public void redo() {
        if (!redoStack.isEmpty()) {
            undoStack.add(redoStack.remove(redoStack.size() - 1));
            notifyChanged();
        }
    }

    /**
     * Returns the live list; changes made through it skip the listener.
     */
    public List<Object> undoStack() {
        return undoStack;
    }

    /** The entries after the last reset. */
    public Iterable<Object> activeEntries() {
        // A view, not a copy: e.g. [A, Snapshot, B, C] gives [B, C]; with no Snapshot lastReset is
        // -1 and the whole stack is returned.
        return undoStack.subList(lastReset() + 1, undoStack.size());
    }

    /** True while no reset is in force, so the initial mask still shows. */
    public boolean hasBase() {
        return lastReset() < 0;
    }

    private int lastReset() {
        for (int i = undoStack.size() - 1; i >= 0; i--) {
            if (undoStack.get(i) instanceof Snapshot) {
                return i;
            }
        }
        return -1;
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.invoke(!undoStack.isEmpty(), !redoStack.isEmpty());
        }
    }
}
