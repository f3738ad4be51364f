/*
 * The flag flips on the first read and is never reset. A null content cannot be told apart from
 * one already handled.
 */
package com.zenvafen.tripletranslator;

/**
 * A LiveData payload that is handed out once: getContentIfNotHandle returns the content the first
 * time and null after that, so an observer that is attached again does not act twice.
 */
public class Event<T> {
    private final T content;
    private boolean handled = false;

    public Event(T content) {
        this.content = content;
    }

    public T getContentIfNotHandle() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }
}
