package com.ixlenex.shaded.com.fasterxml.jackson.databind.util;

/**
 * Simple interface that defines basic methods that are
 * used for accessing shared cache of resolved databinding
 * type definitions (type of [de]serializers).
 */
public interface LookupCache<K,V>
{
	public abstract int size();
	
    /**
     * Method that can be used to see if cache contains an object
     * for given key.
     */
	public abstract V get(Object key);

    public abstract V put(K key, V value);
    
    /**
     * Intended to store the value only when the key has no entry yet, leaving any earlier entry in
     * place.
     */
    public abstract V putIfAbsent(K key, V value);
    
    /**
     * Method called to forcibly clear the cache; usually only needed
     * for class unloading.
     */
    public abstract void clear();
}
