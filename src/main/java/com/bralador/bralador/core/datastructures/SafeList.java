/*
 * Wraps an ArrayList and routes each mutating method it overrides, plus iterator, listIterator,
 * subList and sort, through one per-instance write lock. size, get, contains, indexOf and toArray
 * read the backing list without locking. iterator and subList return copies taken under the lock,
 * so later changes to this list do not show in them, while listIterator returns a live iterator on
 * the backing list. get returns null for an out-of-range index rather than throwing. copy is built
 * on subList, and sort reuses toArray and listIterator while it holds the lock.
 */
package com.bralador.bralador.core.datastructures;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * List whose modifications are guarded by a write lock
 */
public class SafeList<E> implements List<E>
{

    /**
     * Backing storage that every call here reads or changes.
     */
    private ArrayList<E> list;
    /**
     * Write half of a private ReentrantReadWriteLock whose read half is not kept, so all locking
     * here is exclusive; because the lock is reentrant, sort can call listIterator while it
     * already holds it.
     */
    private ReentrantReadWriteLock.WriteLock writeLock;

    public SafeList()
    {
        list = new ArrayList<>();
        writeLock = new ReentrantReadWriteLock().writeLock();
    }

    /**
     * Copies otherList into a fresh ArrayList, so later changes to otherList are not seen here.
     */
    public SafeList(List<E> otherList)
    {
        writeLock = new ReentrantReadWriteLock().writeLock();
        writeLock.lock();
        list = new ArrayList<>(otherList);
        writeLock.unlock();
    }

    @Override
    public int size()
    {
        return list.size();
    }

    @Override
    public boolean isEmpty()
    {
        return list.isEmpty();
    }

    @Override
    public boolean contains(Object o)
    {
        return list.contains(o);
    }

    @Override
    public Iterator<E> iterator()
    {
        Iterator<E> iterator;
        writeLock.lock();
        // Snapshot copy made under the lock: later writes to this list do not affect the
        // iteration, and remove through the iterator changes only the copy.
        LinkedList<E> collection = new LinkedList<>(list);
        iterator = collection.iterator();
        writeLock.unlock();
        return iterator;
    }

    @Override
    public Object[] toArray()
    {
        return list.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a)
    {
        return list.toArray(a);
    }

    @Override
    public boolean add(E e)
    {
        writeLock.lock();
        boolean result = list.add(e);
        writeLock.unlock();
        return result;
    }

    @Override
    public boolean remove(Object o)
    {
        writeLock.lock();
        boolean result = list.remove(o);
        writeLock.unlock();
        return result;
    }

    @Override
    public boolean containsAll(Collection<?> c)
    {
        return list.containsAll(c);
    }

    @Override
    public boolean addAll(Collection<? extends E> c)
    {
        writeLock.lock();
        boolean result = list.addAll(c);
        writeLock.unlock();
        return result;
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c)
    {
        writeLock.lock();
        try {
            return list.addAll(index, c);
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    public boolean removeAll(Collection<?> c)
    {
        writeLock.lock();
        boolean result = list.removeAll(c);
        writeLock.unlock();
        return result;
    }

    @Override
    public boolean retainAll(Collection<?> c)
    {
        writeLock.lock();
        boolean result = list.retainAll(c);
        writeLock.unlock();
        return result;
    }

    @Override
    public void clear()
    {
        writeLock.lock();
        list.clear();
        writeLock.unlock();
    }

    @Override
    public E get(int index)
    {

        // An out-of-range index yields null instead of IndexOutOfBoundsException, e.g. get(3) on a
        // list of size 3 returns null.
        if (index >= 0 && index < list.size()) {
            return list.get(index);
        }
        return null;
    }

    @Override
    public E set(int index, E element)
    {
        writeLock.lock();
        try {
            return list.set(index, element);
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    public void add(int index, E element)
    {
        writeLock.lock();
        try {
            list.add(index, element);
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    public E remove(int index)
    {
        writeLock.lock();
        try {
            return list.remove(index);
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    public int indexOf(Object o)
    {
        return list.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o)
    {
        return list.lastIndexOf(o);
    }

    @Override
    public ListIterator<E> listIterator()
    {
        ListIterator<E> iterator;
        writeLock.lock();
        // Live iterator over the backing list; the lock covers only its creation, and set, add or
        // remove through it change this list directly.
        iterator = list.listIterator();
        writeLock.unlock();
        return iterator;
    }

    @Override
    public ListIterator<E> listIterator(int index)
    {
        ListIterator<E> iterator;
        writeLock.lock();
        try {
            iterator = list.listIterator(index);
        } finally {
            writeLock.unlock();
        }
        return iterator;
    }


    //returns a copied SafeList; toIndex is clamped to the size, out of range bounds give an empty list
    @Override
    public List<E> subList(int fromIndex, int toIndex)
    {
        List<E> result;
        writeLock.lock();
        try {
        if (list.size() == 0) {
            result = new SafeList<E>();
        } else {
            // Example: with size 5, subList(2, 9) clamps toIndex to 5 and returns a new SafeList
            // holding elements 2 to 4.
            toIndex = Math.min(toIndex, list.size());
            if (toIndex <= 0) {
                result = new SafeList<>();
            } else if (fromIndex < 0) {
                result = new SafeList<>();
            } else {
                // The ArrayList view is copied by the SafeList constructor, so the result is
                // detached from this list.
                result = new SafeList<E>(list.subList(fromIndex, toIndex));
            }
        }
        } finally {
            writeLock.unlock();
        }
        return result;
    }

    public List<E> copy()
    {
        // An empty list skips subList; otherwise the result is a full detached copy of this list.
        if (size() == 0) {
            return new SafeList<>();
        }
        return subList(0, size());
    }

    @Override
    public void sort(Comparator<? super E> c)
    {
        writeLock.lock();
        // Sorts a copy, then writes each element back by position through listIterator, so the
        // backing ArrayList object stays the same; e.g. [3, 1, 2] becomes [1, 2, 3] in place.
        Object[] a = toArray(new Object[size()]);
        Arrays.sort(a, (Comparator) c);
        ListIterator li = listIterator();
        for (Object e : a) {
            li.next();
            li.set(e);
        }
        writeLock.unlock();
    }
}
