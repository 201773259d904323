/*
 * Immutable holder for one story's name, time, text and large-image URL. The constructor sets each
 * value once without checks, so any of them may be null, and the getters return them as stored.
 */
package com.velnotra.saltlakecomiccon.model;

public class StoryItem {
    private String name;
    private String time;
    private String text;
    private String largeImageURL;

    public StoryItem(String name, String time, String text, String largeImageURL) {
        this.name = name;
        this.time = time;
        this.text = text;
        this.largeImageURL = largeImageURL;
    }

    public String getName() {
        return this.name;
    }

    public String getTime() {
        return this.time;
    }

    public String getText() {
        return this.text;
    }

    public String getLargeImageURL() {
        return this.largeImageURL;
    }
}
