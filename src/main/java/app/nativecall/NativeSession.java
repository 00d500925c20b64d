/*
 * Declares a session that binds arguments and exposes its inputs and outputs by index as int-array
 * sources. Its Builder collects handle listeners, a priority and an optional flag.
 */
package app.nativecall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface NativeSession extends AutoCloseable {

    void bindArgs(Object[] ptrs, Map<Integer, Object> for2Dtensors);

    NativeIntArraySource getInputAt(int index);

    NativeIntArraySource getOutputAt(int index);

    /**
     * Overriding close without a throws clause means try-with-resources callers need not catch
     * Exception.
     */
    @Override
    void close();

    class Builder {
        public final List<NativeHandle> listeners = new ArrayList<>();
        /**
         * Boxed, so it stays null until setFlag is called.
         */
        public Boolean flag;
        /**
         * Stays -1 until setPriority is called. Each setter returns this so calls can be chained.
         */
        public int priority = -1;

        public Builder addListener(NativeHandle listener) {
            listeners.add(listener);
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setFlag(boolean flag) {
            this.flag = flag;
            return this;
        }
    }
}
