// Stand-in for the chat data source of the Zopim chat SDK (not served by any registry): the lines of
// the conversation, kept in memory, and who is watching them.
package com.zopim.android.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class DataSource {

    /**
     * One line of the conversation.
     */
    public static class Item {

        public final String author;
        public final String text;

        Item(String author, String text) {
            this.author = author;
            this.text = text;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private final List<Runnable> observers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public synchronized List<Item> getItems() {
        return new ArrayList<>(items);
    }

    void add(String author, String text) {
        synchronized (this) {
            items.add(new Item(author, text));
        }
        notifyObservers();
    }

    public void clear() {
        synchronized (this) {
            items.clear();
        }
        notifyObservers();
    }

    /**
     * Observers run on the main thread after every change.
     */
    public synchronized void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public synchronized void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    private void notifyObservers() {
        final List<Runnable> current;
        synchronized (this) {
            current = new ArrayList<>(observers);
        }
        for (final Runnable observer : current) {
            mainHandler.post(observer);
        }
    }
}
