// Stand-in for the emoticon keyboard library's EmoticonProvider (com.syrinia.emoticongifkeyboard),
// which no registry serves. An emoticon pack: which emoticons it has an icon for, and the icon.
package com.syrinia.emoticongifkeyboard.emoticons;

public interface EmoticonProvider {

    /** The drawable resource id of the emoticon's icon, or -1 when the pack lacks it. */
    int getIcon(String emoticon);

    boolean hasEmoticonIcon(String emoticon);
}
