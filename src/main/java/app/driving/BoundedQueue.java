/*
 * Keeps a sliding window of at most capacity elements. Each add appends, evicts the oldest element
 * once the limit is passed, and then tells the listener whether the window is exactly full.
 */
package app.driving;

import java.util.Collection;
import java.util.LinkedList;

public class BoundedQueue<T> extends LinkedList<T> {

    private int capacity;

    private QueueListener listener;

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public synchronized boolean add(T object) {

        super.add(object);


        // pop removes the head, so the oldest entry is evicted and the size returns to capacity.
        if (size() > capacity) {
            super.pop();
        }

        if (listener != null) {
            if (size() == capacity) {
                listener.onFull();
            } else {
                listener.onNotFull();
            }
        }

        return true;
    }


    @Override
    public boolean addAll(Collection<? extends T> collection) {
        // A batch that would overflow is rejected whole; an accepted batch is neither trimmed nor
        // reported to the listener.
        if (size() + collection.size() > capacity)
            return false;

        return super.addAll(collection);
    }

    public void setListener(QueueListener queueListener) {
        this.listener = queueListener;
    }

    public interface QueueListener {
        public void onFull();
        public void onNotFull();
    }
}
