package app.sync;

import com.bralador.bralador.core.datastructures.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;

/**
 * Set whose owner supplies the backing items and the lock. Changes and copies hold the lock;
 * iteration and dispatch walk a copy, so a task may add to the set while it runs.
 */
public final class LockedSet<E> implements Iterable<E> {
    public HashSet<E> items;
    public Lock lock;

    public boolean add(E e) {
        lock.lock();
        try {
            return items.add(e);
        } finally {
            lock.unlock();
        }
    }

    private List<E> snapshot() {
        lock.lock();
        try {
            return new ArrayList<>(items);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Iterator<E> iterator() {
        return snapshot().iterator();
    }

    /**
     * Hands every item to the task, one after another on the calling thread.
     */
    public void dispatch(Consumer<E> task) {
        for (E e : snapshot()) {
            task.accept(e);
        }
    }
}
