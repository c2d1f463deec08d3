package com.bralador.bralador.core.datastructures;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Set whose changes are guarded by a write lock, like SafeList; forEach walks a snapshot, so a
 * consumer may add to the set while it runs.
 */
public class SafeHashSet<E>
{
    private final HashSet<E> set = new HashSet<>();
    private final ReentrantReadWriteLock.WriteLock writeLock = new ReentrantReadWriteLock().writeLock();

    public boolean add(E e)
    {
        writeLock.lock();
        try {
            return set.add(e);
        } finally {
            writeLock.unlock();
        }
    }

    public void forEach(Consumer<E> consumer)
    {
        List<E> snapshot;
        writeLock.lock();
        try {
            snapshot = new ArrayList<>(set);
        } finally {
            writeLock.unlock();
        }
        for (E e : snapshot) {
            consumer.accept(e);
        }
    }
}
