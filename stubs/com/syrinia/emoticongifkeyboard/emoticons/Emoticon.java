// Stand-in for the emoticon keyboard library's Emoticon (com.syrinia.emoticongifkeyboard), which no
// registry serves. One emoticon, known by its unicode text.
package com.syrinia.emoticongifkeyboard.emoticons;

public class Emoticon {

    private final String unicode;

    public Emoticon(String unicode) {
        this.unicode = unicode;
    }

    public String getUnicode() {
        return unicode;
    }
}
